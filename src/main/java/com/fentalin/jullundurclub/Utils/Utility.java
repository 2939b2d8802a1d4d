package com.fentalin.jullundurclub.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utility {

    /** One grid column for every 180dp of screen width, and never fewer than one. */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return Math.max(1, (int) (dpWidth / 180));
    }
}
