/*
 * Shows a list of image resources as tappable profile menu rows in a RecyclerView. Each row is
 * inflated from the menu item layout, and its holder fills the image view through ButterKnife.
 * Binding sets that row's image and a click handler that reports the row index to the supplied
 * listener. The list size sets the row count, so an empty list shows no rows.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.interfaces.ProfileMenuItemClickListener;

import java.util.ArrayList;

public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.ProfileMenuViewHolder> {

    /**
     * Drawable resource ids, one per row; row n shows element n.
     */
    ArrayList<Integer> menuListItemImages;
    Context context;
    FragmentManager fragmentManager;
    ProfileMenuItemClickListener profileMenuItemClickListener;
    public ProfileMenuAdapter(Context context, FragmentManager fragmentManager, ArrayList<Integer> menuListItemImages, ProfileMenuItemClickListener profileMenuItemClickListener) {
        this.context = context;
        this.menuListItemImages = menuListItemImages;
        this.fragmentManager = fragmentManager;
        this.profileMenuItemClickListener = profileMenuItemClickListener;
    }

    @Override
    public ProfileMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_profile_menu_item, parent, false);
        return new ProfileMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProfileMenuViewHolder holder, int position) {
        // Rows are recycled, so the image is set again on every bind rather than only once at
        // creation.
        holder.image.setImageResource(menuListItemImages.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("checkthePOShere", position+" ");
                // The listener gets the position captured when the row was bound; for example,
                // tapping the third row passes 2.
                profileMenuItemClickListener.clicOnProfileMenuItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuListItemImages.size();
    }

    public class ProfileMenuViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        ImageView image;
        public ProfileMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated image field from itemView, so the inflated layout must contain
            // R.id.image.
            ButterKnife.bind(this, itemView);
        }
    }
}
