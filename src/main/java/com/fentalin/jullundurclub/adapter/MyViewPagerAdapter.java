/*
 * Pages a list of Image entries in a ViewPager. A fresh ImageView is built for each page on demand
 * and removed when the pager drops that page.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Image;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One ImageView page per image, loaded from its medium URL; an empty URL shows app_icon.
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Image> images;

    public MyViewPagerAdapter(Context context, ArrayList<Image> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        String url = images.get(position).getMedium();
        // TextUtils.isEmpty is true for both null and "", so either shows app_icon without a
        // Picasso load.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.app_icon);
        } else {
            Picasso.with(context).load(url).placeholder(R.drawable.loading).into(imageView);
        }
        container.addView(imageView);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return imageView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This pairs with addView in instantiateItem. Without it, dropped pages would stay in the
        // container.
        container.removeView((View) object);
    }
}
