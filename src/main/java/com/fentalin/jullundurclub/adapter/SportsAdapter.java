/*
 * Lists sports categories from a SportsResponse, one row per category name. Tapping a row replaces
 * the content of container_main with a SportsDescriptionFragment that receives the chosen category
 * object and its position. Both the row count and the row contents read
 * sportsResponse.getData().getmCategoryData(), so the response must hold data with a category list
 * before the adapter is attached.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.model.sports.SportsResponse;
import com.fentalin.jullundurclub.view.fragment.SportsDescriptionFragment;

public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.SportsViewHolder> {

    /**
     * Kept as given and read again on every count and bind, not copied, so changes to its category
     * list appear after the adapter is notified.
     */
    private SportsResponse sportsResponse;
    Context context;
    FragmentManager fragmentManager;

    public SportsAdapter(Context context, SportsResponse sportsResponse, FragmentManager fragmentManager){
        this.sportsResponse = sportsResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public SportsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Inflates with the adapter's own context rather than the parent's; attachToRoot is false
        // so RecyclerView adds the row itself.
        itemView = LayoutInflater.from(this.context)
                .inflate(R.layout.layout_sports_item, parent, false);

        return new SportsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SportsViewHolder holder, int position) {
        holder.sportsName.setText(sportsResponse.getData().getmCategoryData().get(position).getmName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SportsDescriptionFragment fragment = new SportsDescriptionFragment();
                Bundle bundle = new Bundle();
                // The whole category object is passed as a Serializable under the enum constant's
                // name, so its class must implement Serializable.
                bundle.putSerializable(Singleton.Keys.SPORTSCATEGORYDAT.name(), sportsResponse.getData().getmCategoryData().get(position));
                bundle.putInt("position",position);
                fragment.setArguments(bundle);
                // Uses the FragmentManager passed to the constructor; the transaction adds no back
                // stack entry.
                fragmentManager.beginTransaction().replace(R.id.container_main,
                        fragment).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return sportsResponse.getData().getmCategoryData().size();
    }

    public class SportsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.sportsName)
        TextView sportsName;
        public SportsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
