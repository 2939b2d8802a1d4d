/*
 * Lists club affiliation entries in a RecyclerView, one row per item, and reports taps on a row's
 * phone number or email back to a caller-supplied listener by position. Binding is handed to the
 * inner holder, which reads the adapter's list directly because it is a non-static inner class.
 * The caller owns both the list and the actions behind the two callbacks; the adapter only fills
 * text and forwards positions.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.model.affilations.ClubListDataItem;

import java.util.List;

public class ClubListAdapter  extends RecyclerView.Adapter<ClubListAdapter.ClubListViewHolder>{

    Context context;
    /**
     * The caller's list reference is stored as given, so changes to it show up on the next count
     * or bind.
     */
    List<ClubListDataItem> clubListDataItems;
    /**
     * Receives the row position for phone and email taps; it must be non-null by the time a row is
     * tapped, or the click throws.
     */
    OnItemClickListener onItemClickListener;


    public ClubListAdapter(FragmentActivity context, List<ClubListDataItem> clubListDataItems, OnItemClickListener onItemClickListener) {
        this.context=context;
        this.clubListDataItems=clubListDataItems;
        this.onItemClickListener=onItemClickListener;
    }

    @NonNull
    @Override
    public ClubListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View   view= LayoutInflater.from(context).inflate(R.layout.layout_clublist_item,parent,false);
        return new ClubListAdapter.ClubListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClubListViewHolder holder, int i) {

        // All view filling happens in the holder so it can reach clubListDataItems through the
        // outer instance.
        holder.setData(i);
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call; a null list throws here.
        Log.i("TAG","LedgeSize: "+clubListDataItems.size());
        return  clubListDataItems.size();
    }

    /**
     * Callbacks get the row's bound position, not the item, so the receiver looks the item up in
     * its own copy of the list.
     */
    public interface OnItemClickListener{

        void onPhoneNumberClick(int pos);

        void onEmailClick(int pos);
    }

    public class ClubListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clubName)
        TextView clubName;
        @BindView(R.id.billdtae_lay)
        LinearLayout billdtaeLay;
        @BindView(R.id.clubAddressTV)
        TextView clubAddressTV;
        @BindView(R.id.billnum_text)
        TextView billnumText;

        @BindView(R.id.clubEmailTV)
        TextView clubEmailTV;
        @BindView(R.id.clubContactPerson)
        TextView clubContactPerson;
        @BindView(R.id.CompanyName_text)
        TextView CompanyNameText;
        @BindView(R.id.clubMobileNoTV)
        TextView clubMobileNoTV;
        @BindView(R.id.layout2)
        LinearLayout layout2;
        public ClubListViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setData(final int position) {

            // Throws if position is outside the list, so the list must not shrink without the
            // adapter being told.
            ClubListDataItem clubListDataItem=clubListDataItems.get(position);

            clubName.setText(clubListDataItem.getClubName());
            clubEmailTV.setText(clubListDataItem.getEmailID());
            clubContactPerson.setText(clubListDataItem.getContactPerson());
            clubMobileNoTV.setText(clubListDataItem.getMobileNo());
            // The two address lines are joined with a newline; a null part prints as the text
            // "null".
            clubAddressTV.setText(clubListDataItem.getAddress1()+"\n"+clubListDataItem.getAddress2());

            // Listeners are set again on every bind so each one carries the position of this bind,
            // not of a row this holder showed earlier.
            clubMobileNoTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onPhoneNumberClick(position);
                }
            });
            clubEmailTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onEmailClick(position);
                }
            });

        }
    }
}
