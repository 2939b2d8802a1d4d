/*
 * Shows each banquet category from a response as a name row in a RecyclerView, and on a row tap
 * swaps the main container to a description screen. The response, context and fragment manager are
 * held from construction. Rows read the category list by position on every bind and count, so
 * getData() and getCategoryData() must be non-null. The tapped category item and its position
 * reach the new fragment through its argument bundle.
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
import com.fentalin.jullundurclub.model.banquets.BanquetsResponse;
import com.fentalin.jullundurclub.view.fragment.BanquetsDescriptionFragment;

public class BanquetsAdapter extends RecyclerView.Adapter<BanquetsAdapter.SportsViewHolder> {


    private BanquetsResponse banquetsResponse;
    Context context;

    FragmentManager fragmentManager;

    public BanquetsAdapter(Context context, BanquetsResponse banquetsResponse, FragmentManager fragmentManager) {
        this.banquetsResponse = banquetsResponse;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public SportsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banquets_item, parent, false);
        return new SportsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportsViewHolder holder, final int position) {
        // Reads the name by adapter position from the category list, which must have an entry for
        // every position below getItemCount().
        holder.banquetsName.setText(banquetsResponse.getData().getCategoryData().get(position).getName());

        // The listener captures the position given to this bind, so a tap opens the item that sat
        // there when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BanquetsDescriptionFragment fragment=new BanquetsDescriptionFragment();
                Bundle bundle = new Bundle();
                // The item goes in as Serializable under the enum constant's name, so the
                // receiving fragment must read it with that same key; the position goes under
                // "position".
                bundle.putSerializable(Singleton.Keys.BANQUETSCATEGORYDAT.name(),banquetsResponse.getData().getCategoryData().get(position));
                bundle.putInt("position",position);
                fragment.setArguments(bundle);
                // The transaction is not added to the back stack, so a back press does not restore
                // this list by popping it.
                fragmentManager.beginTransaction().replace(R.id.container_main, fragment).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the category list size; a null data object or list throws here rather than
        // showing an empty list.
        return banquetsResponse.getData().getCategoryData().size();
    }

    public static class SportsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.banquetsName)
        TextView banquetsName;


        public SportsViewHolder(View itemView) {
            super(itemView);
            // Fills banquetsName through the matching _ViewBinding class, which throws if the row
            // layout lacks that id.
            ButterKnife.bind(this, itemView);
        }

        }
}
