/*
 * Shows the About Club menu as a RecyclerView of tiles, each with a heading from one list and a
 * drawable from a second list at the same index. onCreateViewHolder inflates a tile, and its
 * holder binds the heading and image views. onBindViewHolder fills those views and attaches a
 * click listener that passes the tile's position to onClickGoToFragment. That method swaps the
 * fragment in container_main through the shared FragmentManager. The two lists must stay in step,
 * because the item count comes from the heading list alone.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.view.fragment.AffilationsFragment;
import com.fentalin.jullundurclub.view.fragment.ContactUsFragment;
import com.fentalin.jullundurclub.view.fragment.HistoryFragment;
import com.fentalin.jullundurclub.view.fragment.ManagementFragment;
import com.fentalin.jullundurclub.view.fragment.PastLuminariesFragment;

import java.util.ArrayList;

public class AboutClubAdapter extends RecyclerView.Adapter<AboutClubAdapter.FacilitiesViewHolder> {

    Context context;
    /**
     * Used for every tile's fragment transaction; the activity it belongs to must hold a view with
     * id container_main.
     */
    FragmentManager fragmentManager;
    /**
     * Tile headings; the item count is this list's size, so the image list needs at least as many
     * entries, or ArrayList.get throws IndexOutOfBoundsException during binding.
     */
    ArrayList<String> facilitiesItemList;
    /**
     * Drawable resource ids handed to setImageResource, matched to headings by index.
     */
    ArrayList<Integer> facilitiesListItemImages;

    public AboutClubAdapter(Context context,FragmentManager fragmentManager, ArrayList<String> facilitiesItemList, ArrayList<Integer> facilitiesListItemImages) {
        this.context = context;
        this.facilitiesItemList = facilitiesItemList;
        this.facilitiesListItemImages = facilitiesListItemImages;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public FacilitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_about_club_item, parent, false);
        return new FacilitiesViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(FacilitiesViewHolder holder, final int position) {
        holder.facilityName.setText(facilitiesItemList.get(position));
        holder.image.setImageResource(facilitiesListItemImages.get(position));

        // A new listener is set on each bind and replaces the one from the tile's earlier
        // position, so a recycled view opens the screen for the position it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 onClickGoToFragment(position);
            }
        });
    }

    /**
     * Positions 0 to 4 map to Management, Past Luminaries, Affiliations, Contact Us and History.
     * Any other position does nothing, so reordering the lists changes where each tile leads.
     */
    private void onClickGoToFragment(int position) {
        switch (position){
            case 0:
                Fragment managementFragment = new ManagementFragment();
                // None of these transactions is added to the back stack, so Back does not return
                // to this list through the fragment stack.
                fragmentManager.beginTransaction().replace(R.id.container_main, managementFragment).commit();
                break;
            case 1:
                Fragment pastLuminariesFragment = new PastLuminariesFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, pastLuminariesFragment).commit();
                break;
            case 2:
                Fragment affilationsFragment = new AffilationsFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, affilationsFragment).commit();
                break;
            case 3:
                Fragment contactUsFragment = new ContactUsFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, contactUsFragment).commit();
                break;
            case 4:
                fragmentManager.beginTransaction().replace(R.id.container_main, new HistoryFragment()).commit();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return facilitiesItemList.size();
    }

    /**
     * ButterKnife.bind fills both fields from the row view; a layout that lacks either id fails
     * when the holder is created, not later when it is bound.
     */
    public class FacilitiesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.about_club_heading)
        TextView facilityName;

        @BindView(R.id.image)
        ImageView image;

        public FacilitiesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
