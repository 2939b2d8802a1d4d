/*
 * Declares gallery image loading, with the progress indicator optional per call.
 */
package com.fentalin.jullundurclub.presenter;

public interface GalleryPresenter {

    void getGalleryImages(boolean isLoading);
}
