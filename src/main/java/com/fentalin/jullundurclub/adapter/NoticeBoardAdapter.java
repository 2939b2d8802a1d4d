/*
 * Shows notice board entries in a RecyclerView, one row per NoticeBoardData, with name, HTML
 * description and a thumbnail from the entry's single image URL. Rows reuse the noticeboard item
 * layout and are filled in onBindViewHolder. A row tap builds a one-element image list and opens
 * the same popup layout as the news list, sized to 90% by 80% of the screen, with a ViewPager,
 * name and description. The images field is shared and replaced on every tap.
 */
package com.fentalin.jullundurclub.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Image;
import com.fentalin.jullundurclub.model.noticeboard.NoticeBoardData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NoticeBoardAdapter extends RecyclerView.Adapter<NoticeBoardAdapter.NoticeViewHolder> {
    Context context;
    ArrayList<NoticeBoardData> noticeBoardData;
    /**
     * Overwritten on each row tap and used only for the popup that tap opens.
     */
    private ArrayList<Image> images;

    public NoticeBoardAdapter(Context mContext, ArrayList<NoticeBoardData> noticeBoardData){

        this.context=mContext;
        this.noticeBoardData=noticeBoardData;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

       View layView= LayoutInflater.from(context).inflate(R.layout.layout_noticeboard_item,parent,false);
        return new NoticeViewHolder(layView);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, final int position) {
        final String name=noticeBoardData.get(position).getName();
        Spanned desc=Html.fromHtml(noticeBoardData.get(position).getDescription());
        // Each notice carries one image URL as a string, not a list.
        final String image=noticeBoardData.get(position).getImage();

        // Spaces in the image URL are encoded so it can be loaded
        final String imagename=image.replaceAll(" ","%20");

        // The raw and encoded URLs are logged one after the other, so the encoding can be compared
        // in the log.
        Log.i("TAG", "NoticeBoardImage: "+image);
        Log.i("TAG", "NoticeBoardImage11: "+imagename);

        holder.name.setText(name);
        holder.description.setText(desc);

        // An empty raw URL encodes to an empty string too, so testing either one selects the same
        // branch.
        if (!TextUtils.isEmpty(image)){
            // The loading drawable is shown while the download runs, and the result is scaled to
            // 120 by 120 pixels.
            Picasso.with(context).load(imagename).resize(120, 120).placeholder(R.drawable.loading).into(holder.imageChamp);
        }
        else {
            // With no URL the row shows the app icon instead.
            holder.imageChamp.setImageDrawable(context.getResources().getDrawable(R.drawable.app_icon));
        }
        // The click handler reads the list at the position captured when the row was bound.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            public MyViewPagerAdapter myViewPagerAdapter;
            @Override
            public void onClick(View view) {

                // The pager always gets exactly one Image, holding the unencoded URL, even when
                // that URL is empty.
                images = new ArrayList<>();
                images.clear();
                Image image = new Image();
                image.setMedium(noticeBoardData.get(position).getImage());
                images.add(image);

                final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
                View layoutview = LayoutInflater.from(context).inflate(R.layout.newseventspopup, null);
                dialog.setContentView(layoutview);
                // The window takes 90% of display width and 80% of height, truncated to int: 720
                // by 1280 pixels gives 648 by 1024.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.80);
                dialog.getWindow().setLayout(width, height);
                dialog.show();

                // These lookups run on the dialog, so they return the popup's views, not this
                // row's holder views.
                TextView name = dialog.findViewById(R.id.name);
                TextView description = dialog.findViewById(R.id.description);
                ViewPager viewpager = dialog.findViewById(R.id.viewpager);

                myViewPagerAdapter = new MyViewPagerAdapter(context, images);
                viewpager.setAdapter(myViewPagerAdapter);
                name.setText(noticeBoardData.get(position).getName());
                description.setText(Html.fromHtml(noticeBoardData.get(position).getDescription()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Logged on every call, and RecyclerView queries the count often.
        Log.i("TAG", "NoticeBoardCount: "+noticeBoardData.size());

        return noticeBoardData.size();
    }

    /**
     * Holds the row's views; ButterKnife sets the annotated fields in the constructor.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_champ)
        ImageView imageChamp;
        @BindView(R.id.layImage)
        LinearLayout layImage;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
