/*
 * Binds a list of board and management members to a RecyclerView, one layout_management_item row
 * per member showing the name, the designation and a photo loaded by Picasso. Each holder looks up
 * its three views once, when it is created. onBindViewHolder then refills them for whichever
 * member the recycled row now shows.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.model.boardandmanagement.MembersItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid cell per member: photo, name and designation.
 */
public class ManagementAdapter extends RecyclerView.Adapter<ManagementAdapter.MemberViewHolder> {
    private final Context context;
    /**
     * Held as given, so its size sets the row count and its order sets the row order.
     */
    private final List<MembersItem> members;

    public ManagementAdapter(Context context, List<MembersItem> members) {
        this.context = context;
        this.members = members;
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_management_item, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        MembersItem member = members.get(position);
        holder.memberName.setText(member.getName());
        holder.memberDesignation.setText(member.getDesignation());
        // The profile_default drawable shows until the photo from the image string arrives.
        Picasso.with(context).load(member.getImage()).placeholder(R.drawable.profile_default).into(holder.memberImage);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        ImageView memberImage;
        TextView memberName;
        TextView memberDesignation;

        MemberViewHolder(View itemView) {
            super(itemView);
            memberImage = itemView.findViewById(R.id.memberImage);
            memberName = itemView.findViewById(R.id.memberName);
            memberDesignation = itemView.findViewById(R.id.memberDesignation);
        }
    }
}
