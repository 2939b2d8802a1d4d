/*
 * Signals that a notification was marked read; it has no other hooks.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

public interface ReadNotiView {
    void onSuccessfullRead();
}
