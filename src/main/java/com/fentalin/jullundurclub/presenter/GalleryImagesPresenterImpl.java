/*
 * Loads the gallery images through retrofit() and reports them to a GalleryView. A status matching
 * "true" regardless of case passes the whole GalleryResponse to setGalleryImages, and any other
 * status calls onEmptyData. A failed request only logs and hides progress, so neither view method
 * runs. Each callback also writes an info line to logcat under the tag "TAG".
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.GalleryResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.GalleryView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GalleryImagesPresenterImpl implements GalleryPresenter {
    private final Context context;
    private final GalleryView mView;

    public GalleryImagesPresenterImpl(Context context, GalleryView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getGalleryImages(boolean isLoading) {
        // With isLoading false no progress appears, but every callback still calls hideProgress.
        if (isLoading)
            mView.showProgress();

        WebApiClient api = new WebApiClient();
        api.retrofit().create(WebAPiClientEndPoints.class).getGalleryResponse().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GalleryResponse>() {

                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                        Log.i("TAG", "onNextSliderCC: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is only logged, and the view gets no error callback.
                        Log.i("TAG", "onNextSlider: " + e.getLocalizedMessage());
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(GalleryResponse galleryResponse) {
                        // getImage is read for the log before the status check, so it is read even
                        // when the status is not "true".
                        Log.i("TAG", "onNextSliderGallery: " + galleryResponse.getImage());
                        mView.hideProgress();
                        // "true", "TRUE" and "True" all pass. Any other status counts as no data,
                        // and the view hears no error text.
                        if (galleryResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.setGalleryImages(galleryResponse);
                        } else {
                            mView.onEmptyData();
                        }
                    }
                });
    }
}
