/*
 * Fills a RecyclerView with news and event items, one row per NewsEventsData entry, showing its
 * name, its HTML description rendered as styled text, and a thumbnail of its first image.
 * onCreateViewHolder inflates the noticeboard row layout, the holder's constructor binds its
 * views, and onBindViewHolder fills them. Tapping a row opens a dialog at 90% of screen width and
 * 80% of screen height, with a ViewPager showing every image of that item through
 * MyViewPagerAdapter. The shared images field is rebuilt on each tap, so it holds only the last
 * tapped item's list.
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
import com.fentalin.jullundurclub.model.newsevents.NewsEventsData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsEventsAdapter extends RecyclerView.Adapter<NewsEventsAdapter.NewsEventsViewHolder> {
    Context context;
    ArrayList<NewsEventsData> newsEventsData;
    /**
     * Shared by all rows and replaced on every row tap.
     */
    private ArrayList<Image> images;

    public NewsEventsAdapter(Context mContext, ArrayList<NewsEventsData> newsEventsData) {

        this.context = mContext;
        this.newsEventsData = newsEventsData;
    }

    @NonNull
    @Override
    public NewsEventsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View layView = LayoutInflater.from(context).inflate(R.layout.layout_noticeboard_item, parent, false);
        return new NewsEventsViewHolder(layView);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsEventsViewHolder holder, final int position) {
        final String name = newsEventsData.get(position).getName();
        Spanned desc = Html.fromHtml(newsEventsData.get(position).getDescription());
        // Stays empty when the item has no images, which selects the app icon branch below instead
        // of a network load.
        String image = "";

        // Only index 0 feeds the thumbnail: an item with three URLs shows its first here, while
        // the tap dialog pages through all three.
        if (newsEventsData.get(position).getImage().size() > 0) {
            // Spaces in the image URL are encoded so it can be loaded
            image = newsEventsData.get(position).getImage().get(0).replaceAll(" ", "%20");

        }

        Log.i("TAG", "NoticeBoardImage: " + image);
        final String imagename = image;

        Log.i("TAG", "NoticeBoardImage11: " + imagename);

        holder.name.setText(name);
        holder.description.setText(desc);

        if (!TextUtils.isEmpty(imagename)) {
            // The loading drawable shows until the download finishes, and the bitmap is scaled to
            // 120 by 120 pixels before it goes into the row.
            Picasso.with(context).load(imagename).placeholder(R.drawable.loading).resize(120, 120).into(holder.imageChamp);
        } else {
            holder.imageChamp.setImageDrawable(context.getResources().getDrawable(R.drawable.app_icon));
        }

        // The listener reads newsEventsData at the position captured when this row was bound.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            public MyViewPagerAdapter myViewPagerAdapter;

            @Override
            public void onClick(View view) {

                images = new ArrayList<>();
                images.clear();
                // Each URL of the item becomes the medium value of one Image, in list order,
                // without the space encoding used for the thumbnail.
                for (int i = 0; i < newsEventsData.get(position).getImage().size(); i++) {
                    Image image = new Image();
                    image.setMedium(newsEventsData.get(position).getImage().get(i));
                    images.add(image);
                }

                final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
                View layoutview = LayoutInflater.from(context).inflate(R.layout.newseventspopup, null);
                dialog.setContentView(layoutview);
                // Both sizes come from the display: on a 1080 by 1920 screen this gives 972 by
                // 1536 pixels, with the fractions truncated by the int casts.
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.80);
                // The window size is set after the content view and before show, so the dialog
                // opens at that size.
                dialog.getWindow().setLayout(width, height);
                dialog.show();

                // These lookups run on the dialog's content, so they return the popup's views, not
                // the row views that share the same ids.
                TextView name = dialog.findViewById(R.id.name);
                TextView description = dialog.findViewById(R.id.description);
                ViewPager viewpager = dialog.findViewById(R.id.viewpager);

                myViewPagerAdapter = new MyViewPagerAdapter(context, images);
                viewpager.setAdapter(myViewPagerAdapter);
                name.setText(newsEventsData.get(position).getName());
                description.setText(Html.fromHtml(newsEventsData.get(position).getDescription()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return newsEventsData.size();
    }

    /**
     * Inner holder for one row; ButterKnife fills the annotated fields from itemView in the
     * constructor, so they are usable as soon as the holder exists.
     */
    public class NewsEventsViewHolder extends RecyclerView.ViewHolder {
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

        public NewsEventsViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
