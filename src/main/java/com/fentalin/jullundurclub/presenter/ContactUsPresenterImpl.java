/*
 * Fetches club contact details through retrofit(), with no member id. The whole ContactUsResponse
 * goes to the view only when its string status matches "true" regardless of case. A network error
 * hides progress and calls onError.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;

import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.ContactUsResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.ContactUsView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactUsPresenterImpl implements ContactUsPresenter {
     private final Context context;
     private final ContactUsView mView;
     public  ContactUsPresenterImpl(Context context,ContactUsView mView){
          this.context=context;
          this.mView=mView;
     }
     @Override
     public void getContactsDetail(boolean loading) {
          // With loading false nothing is shown, yet every callback still calls hideProgress.
          if (loading)
               mView.showProgress();
          WebApiClient webApiClient=new WebApiClient();
          webApiClient.retrofit().create(WebAPiClientEndPoints.class).getClubContactsDetail().
                  subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                  subscribe(new Subscriber<ContactUsResponse>() {
               @Override
               public void onCompleted() {
                    mView.hideProgress();
               }

               @Override
               public void onError(Throwable e) {
                    mView.hideProgress();
                    // The view's onError takes no arguments, so the throwable's message is not
                    // passed on.
                    mView.onError();
               }

               @Override
               public void onNext(ContactUsResponse contactUsResponse) {
                    mView.hideProgress();
                    // Status is a String compared case-insensitively: "TRUE" or "True" passes. Any
                    // other value hides progress and calls nothing else, so no error is shown.
                    if (contactUsResponse.getStatus().equalsIgnoreCase("true")){
                         mView.setContactData(contactUsResponse);
                    }

               }
          });
     }
}
