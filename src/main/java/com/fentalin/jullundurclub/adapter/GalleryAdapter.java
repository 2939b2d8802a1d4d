/*
 * Shows a list of image strings as RecyclerView rows, each loaded by Picasso behind a loading
 * placeholder, and supplies a touch listener that reports taps and long presses on those rows.
 * RecyclerTouchListener is added to the RecyclerView apart from the adapter. It feeds intercepted
 * events to a GestureDetector. A finished single tap is reported from onInterceptTouchEvent, and a
 * long press is reported from the detector's own callback. Both pass on the touched child and its
 * adapter position.
 */
package com.fentalin.jullundurclub.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.jullundurclub.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One image per URL. Taps are reported through RecyclerTouchListener, not by the rows.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private final FragmentActivity context;
    /**
     * Kept by reference, not copied, so later changes to this list reach the rows only after the
     * adapter is notified.
     */
    private final ArrayList<String> images;

    public GalleryAdapter(FragmentActivity context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_gallery_item, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        // Picasso loads asynchronously into the recycled ImageView, and the loading drawable shows
        // until the image arrives.
        Picasso.with(context).load(images.get(position)).placeholder(R.drawable.loading).into(holder.galleryImage);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class GalleryViewHolder extends RecyclerView.ViewHolder {
        ImageView galleryImage;

        GalleryViewHolder(View itemView) {
            super(itemView);
            galleryImage = itemView.findViewById(R.id.galleryImage);
        }
    }

    /**
     * Callbacks for RecyclerTouchListener. The position comes from getChildAdapterPosition, so it
     * can be RecyclerView.NO_POSITION for a row that is being removed.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                // Returning true only when a single tap finishes makes the detector's onTouchEvent
                // return true on that tap's up event, and that is the moment onClick fires.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press has no return path through onInterceptTouchEvent, so the child
                    // under the press point is found and reported here. A press between rows finds
                    // no child and is dropped.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because of the short-circuit, the detector sees an event only while a row lies under
            // it. A gesture that starts or ends between rows is therefore seen only in part.
            if (child != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
            // the rows keep their own touch handling.
            return false;
        }

        /**
         * Left empty: interception is never taken, so the RecyclerView does not route this
         * listener any events here.
         */
        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
