/*
 * Single no-argument callback that implementers supply for back-press handling.
 */
package com.fentalin.jullundurclub.interfaces;

public interface OnBackPressedListener {
    void onBackPressed();
}
