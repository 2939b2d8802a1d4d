/*
 * Delivers the gallery reply, or signals that there were no images.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import com.fentalin.jullundurclub.model.GalleryResponse;

public interface GalleryView extends BaseView {
    void setGalleryImages(GalleryResponse galleryResponse);

    void onEmptyData();
}
