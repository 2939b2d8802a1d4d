/*
 * Renders a second profile menu as a RecyclerView of image rows, using its own item layout and its
 * own listener callback. Each holder gets its image view through ButterKnife. Each bind sets the
 * drawable for that index and attaches a click handler that sends the index to
 * clicOnProfileMenuItemTwo. The item count follows the size of the image list, so an empty list
 * produces an empty menu.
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

public class ProfileMenuAdapterTwo extends RecyclerView.Adapter<ProfileMenuAdapterTwo.ProfileMenuViewHolder> {

    /**
     * Drawable resource ids in display order; index n is row n.
     */
    ArrayList<Integer> menuListItemImages;
    Context context;
    FragmentManager fragmentManager;
    ProfileMenuItemClickListener profileMenuItemClickListener;
    public ProfileMenuAdapterTwo(Context context, FragmentManager fragmentManager, ArrayList<Integer> menuListItemImages, ProfileMenuItemClickListener profileMenuItemClickListener) {
        this.context = context;
        this.menuListItemImages = menuListItemImages;
        this.fragmentManager = fragmentManager;
        this.profileMenuItemClickListener = profileMenuItemClickListener;
    }

    @Override
    public ProfileMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_profile_menu_item_two, parent, false);
        return new ProfileMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProfileMenuViewHolder holder, int position) {
        holder.image.setImageResource(menuListItemImages.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("checkthePOShere2", position+" ");
                // Forwards the bind-time position; for example, a tap on the first row sends 0 to
                // the second-menu callback.
                profileMenuItemClickListener.clicOnProfileMenuItemTwo(position);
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
            // Assigns the image field from itemView, so layout_profile_menu_item_two must contain
            // R.id.image.
            ButterKnife.bind(this, itemView);
        }
    }
}
