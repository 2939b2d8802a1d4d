/*
 * Gives each grid cell left, right and top offsets so that the gaps between columns and at the two
 * outer edges all come out equal.
 */
package com.fentalin.jullundurclub.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing around the cells of a grid with the given number of columns. */
public class ItemDecorationColumns extends RecyclerView.ItemDecoration {
    private final int mSizeGridSpacingPx;
    private final int mGridSize;

    public ItemDecorationColumns(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % mGridSize;
        // With spacing 12 and 3 columns, column 0 gets left 12 and right 4, column 1 gets 8 and 8,
        // and column 2 gets 4 and 12, so every gap adds up to 12.
        outRect.left = mSizeGridSpacingPx - column * mSizeGridSpacingPx / mGridSize;
        outRect.right = (column + 1) * mSizeGridSpacingPx / mGridSize;
        outRect.top = mSizeGridSpacingPx;
    }
}
