/*
 * Receives the image URLs for the home page slider.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import java.util.List;

public interface HomePageView extends BaseView {
    void setHomePageSlider(List<String> imageUrls);
}
