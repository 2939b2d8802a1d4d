/*
 * Progress and error hooks shared by the view interfaces that extend this one.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

public interface BaseView {
    void showProgress();

    void hideProgress();

    void showError(String message);
}
