/*
 * Lists notifications in a RecyclerView, each row wrapped in a SwipeLayout that exposes a trash
 * control. Binding fills subject, message and send time, picks a background from the read status
 * and loads the first attached image. Tapping the row body replaces container_main with a
 * NotificationDescriptionFragment that receives the whole notification as a serializable argument.
 * Tapping trash opens a yes or no dialog: yes passes the notification id and position to the
 * DeleteNotificationListener, no only rebinds the list.
 */
package com.fentalin.jullundurclub.adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.interfaces.DeleteNotificationListener;
import com.fentalin.jullundurclub.model.notificationmodel.NotificationListData;
import com.fentalin.jullundurclub.view.fragment.NotificationDescriptionFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    OnItemClickListener mItemClickListener;
    FragmentActivity activity;
    private List<NotificationListData> notifications;
    /**
     * Receives delete requests; this adapter never removes an entry from notifications itself.
     */
    DeleteNotificationListener deleteNotificationListener;


    public NotificationListAdapter(FragmentActivity activity, List<NotificationListData> notifications,
                                   DeleteNotificationListener deleteNotificationListener) {
        this.activity = activity;
        this.notifications = notifications;
        // notifications must be non-null here, since its size is read for the log.
        Log.i("TAG", "NotificationListAdapter: "+notifications.size());
        this.deleteNotificationListener = deleteNotificationListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_notifications_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        Log.i("TAG", "NotificationTime: "+notifications.get(position).getSentOn());
        // The trash view is looked up through swipeLayout on every bind, so the row layout must
        // contain both the swipe and ll_trash ids.
        holder.swipeLayout.findViewById(R.id.ll_trash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("Do you want to delete the Notification?", position);
            }
        });

        holder.textTitle.setText(notifications.get(position).getSubject());
        holder.textDesc.setText(notifications.get(position).getMsg());
        holder.notificationTime.setText(notifications.get(position).getSentOn());
        // Status "1" selects graybg and any other value selects darkgreybg; the status must be
        // non-null because equals is called on it.
        if(notifications.get(position).getStatus().equals("1")){
            holder.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.graybg));
        } else {
            holder.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.darkgreybg));
        }
        // A load happens only when the filename list has a non-empty first entry; otherwise the
        // ImageView is not updated during this bind.
        if (notifications.get(position).getFilename().size()>0 && !TextUtils.isEmpty(notifications.get(position).getFilename().get(0)))
        {
            Picasso.with(activity).load(notifications.get(position).getFilename().get(0))
                    .placeholder(R.drawable.app_icon).into(holder.image);
        }
        holder.swipeLayout.findViewById(R.id.RelativeLayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new NotificationDescriptionFragment();
                Bundle bundle = new Bundle();
                // NotificationListData must be Serializable to go into the bundle, and it is
                // passed under the key notificationData.
                bundle.putSerializable("notificationData", notifications.get(position));
                fragment.setArguments(bundle);
                // replace swaps out whatever fragment fills container_main, and no back stack
                // entry is added by this transaction.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_main, fragment).commit();
            }
        });

    }


    @Override
    public int getItemCount() {
        // Logged at error level on every count query.
        Log.e("nsize", String.valueOf(notifications.size()));
        return notifications.size();
    }

    /**
     * Shows a full-width, title-less confirmation dialog with the given message; the position is
     * captured for the yes button.
     */
    public void showConfirmDialog(String message, final int position) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);

        // Copying the current attributes first keeps the window's other settings, so only width,
        // height and gravity change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        Button no_btn = dialog.findViewById(R.id.no_btn);
        Button yes_btn = dialog.findViewById(R.id.yes_btn);
        TextView tv_message = dialog.findViewById(R.id.message);
        tv_message.setText(message);

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Every visible row is rebound after cancelling, and no item is removed.
                notifyDataSetChanged();
            }
        });

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and position of the entry are handed to the listener, and the adapter's
                // list is left unchanged here.
                if (activity != null) {
                    deleteNotificationListener.deleteNoti(notifications.get(position).getId(), position);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Ids equal positions, so an item's id changes whenever earlier items are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so a holder is only recycled back into the position it
     * was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.text_count_down)
        TextView textCountDown;
        @BindView(R.id.linear_count)
        LinearLayout linearCount;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;
        @BindView(R.id.notification_time)
        TextView notificationTime;
        @BindView(R.id.RelativeLayout1)
        RelativeLayout RelativeLayout1;

        @BindView(R.id.main_Layout)
        RelativeLayout mainLayout;

        /**
         * Not annotated, so the constructor finds it by id after ButterKnife has bound the other
         * fields.
         */
        SwipeLayout swipeLayout;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this,v);
            swipeLayout=v.findViewById(R.id.swipe);


        }
    }


    /**
     * Callback shape for a row click, carrying the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
