/*
 * Declares one request that loads the home page slider images.
 */
package com.fentalin.jullundurclub.presenter;

public interface HomePagePresenter {
    void getHomePage();
}
