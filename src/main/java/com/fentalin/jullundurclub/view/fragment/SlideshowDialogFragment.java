/*
 * Full-screen dialog pager. Each URL string in the arguments becomes an Image with only its medium
 * size set, the list goes to MyViewPagerAdapter, and the pager opens on the given index.
 * newInstance sets no arguments, so the caller must attach "images" and "position" before showing
 * it.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Image;
import com.fentalin.jullundurclub.adapter.MyViewPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen pager over the "images" argument, opened at the "position" argument.
 */
public class SlideshowDialogFragment extends DialogFragment {

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen theme is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_slideshow_dialog, container, false);
        ArrayList<Image> images = new ArrayList<>();
        for (String url : getArguments().getStringArrayList("images")) {
            Image image = new Image();
            image.setMedium(url);
            images.add(image);
        }
        ViewPager viewPager = view.findViewById(R.id.viewPagerSlideshow);
        viewPager.setAdapter(new MyViewPagerAdapter(getActivity(), images));
        // false jumps without animation; position 1 of 4 images opens on the second image.
        viewPager.setCurrentItem(getArguments().getInt("position"), false);
        return view;
    }
}
