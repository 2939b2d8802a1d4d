/*
 * Shows facility tiles in a RecyclerView, each with a name and a background drawable, and on a tap
 * replaces the main container with the screen for that tile's position. Names and drawable ids
 * come from two parallel lists that must match each other in order and length, and must match the
 * position switch. Each row's height is forced to a third of the height passed in, so three rows
 * fill that height.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.view.fragment.ChildrensCornerFragment;
import com.fentalin.jullundurclub.view.fragment.ClubBarFragment;
import com.fentalin.jullundurclub.view.fragment.GuestRoomFragment;
import com.fentalin.jullundurclub.view.fragment.GymnasiumFragment;
import com.fentalin.jullundurclub.view.fragment.LuxuriousFragment;
import com.fentalin.jullundurclub.view.fragment.PleasureGardenFragment;

import java.util.ArrayList;

public class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.MyViewHolder> {
    Context context;
    FragmentManager fragmentManager;

    /**
     * Drawable resource ids indexed in step with menuListItemName; a shorter list throws on bind,
     * since the count follows the names.
     */
    private ArrayList<Integer> menuListItemImages;
    private ArrayList<String> menuListItemName;
    int height;


    /**
     * Raw ArrayList parameters go into typed fields unchecked, so a wrong element type only fails
     * when a row is bound.
     */
    public FacilitiesAdapter(Context context, ArrayList menuListItemName, ArrayList menuListItemImages, FragmentManager fragmentManager,int height) {

        this.context = context;
        this.menuListItemName = menuListItemName;
        this.menuListItemImages = menuListItemImages;
        this.fragmentManager = fragmentManager;
        this.height=height;

    }

    @NonNull
    @Override
    public FacilitiesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_facilities_item, parent, false);
         // Overrides the inflated row height with height / 3 in integer division; for example a
         // height of 1000 gives rows of 333. The parent passed to inflate is what supplies these
         // layout params.
         view.getLayoutParams().height = (height / 3);

        return new FacilitiesAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FacilitiesAdapter.MyViewHolder holder, final int position) {
        holder.recreationItemText.setText(menuListItemName.get(position));
        // The Integer is unboxed and used as a drawable resource id.
        holder.recreationItemBg.setBackgroundResource(menuListItemImages.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this row was bound.
                onClickGoToFragment(position);
            }
        });
    }

    /**
     * Positions map to screens by case order: 0 club bar, 1 luxurious, 2 guest room, 3 children's
     * corner, 4 pleasure garden, 5 gymnasium. Reordering the name list without changing this switch
     * opens the wrong screen, and positions past 5 do nothing.
     */
    private void onClickGoToFragment(int position) {
        switch (position) {
            case 0:
                ClubBarFragment clubBarFragment = new ClubBarFragment();
                // None of these transactions is added to the back stack, so a back press does not
                // return to the tiles by popping it.
                fragmentManager.beginTransaction().replace(R.id.container_main, clubBarFragment).commit();

                break;
            case 1:
                LuxuriousFragment luxuriousFragment = new LuxuriousFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, luxuriousFragment).commit();

                break;
            case 2:

                GuestRoomFragment guestRoomFragment = new GuestRoomFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, guestRoomFragment).commit();

                break;
            case 3:
                ChildrensCornerFragment childrensCornerFragment = new ChildrensCornerFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, childrensCornerFragment).commit();
                break;

            case 4:
                PleasureGardenFragment pleasureGardenFragment = new PleasureGardenFragment();
                fragmentManager.beginTransaction().replace(R.id.container_main, pleasureGardenFragment).commit();
                break;
            case 5:
                fragmentManager.beginTransaction().replace(R.id.container_main, new GymnasiumFragment()).commit();
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the name list alone.
        return menuListItemName.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recreation_item_text)
        TextView recreationItemText;
        @BindView(R.id.recreation_item_bg)
        LinearLayout recreationItemBg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills both fields through the matching _ViewBinding class, which throws if either id
            // is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
