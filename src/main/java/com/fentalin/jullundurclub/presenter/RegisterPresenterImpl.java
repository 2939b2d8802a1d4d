/*
 * Registers a user through the general API client and reports the outcome to a RegisterView. On a
 * successful reply it also saves the returned user id under the Singleton USER_ID key. Errors
 * close the Singleton's progress dialog and pass the exception message to the view. Unsuccessful
 * replies pass only the server message and do not close that dialog.
 */
package com.fentalin.jullundurclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.api.WebAPiClientEndPoints;
import com.fentalin.jullundurclub.api.WebApiClient;
import com.fentalin.jullundurclub.model.RegisterResponse;
import com.fentalin.jullundurclub.view.viewinterfaces.RegisterView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenterImpl implements RegisterPresenter {

    private final Context context;
    private final RegisterView mView;

    public RegisterPresenterImpl(Context context, RegisterView mView) {
        this.context = context;
        this.mView = mView;

    }

    @Override
    public void registerUser(String phoneNumber, String deviceId, String androidId, String memberCode, String memberStatus, String category, String emailId, String name) {

        // No progress dialog is opened here. The Singleton dialog closed in onError must have been
        // opened elsewhere.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .register(phoneNumber, deviceId, androidId, memberCode, memberStatus, category, emailId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed only on error. The success and refusal paths leave
                        // it to the view.
                        Singleton.getinstance().closeProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        Log.i("TAG", "onNextRead: " + registerResponse.getMessage());
                        // Same test as in the other presenters: "true" in any letter case counts
                        // as success, and any other value goes to onError.
                        if (registerResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.onSuccessfullRegister(registerResponse);
                            // The id is saved after onSuccessfullRegister returns, so code run
                            // inside that callback still reads the previously saved USER_ID.
                            Singleton.getinstance().saveValue(context, Singleton.Keys.USER_ID.name(), registerResponse.getUserId());
                        } else {
                            // The same onError callback receives both server refusals and
                            // transport failures. Only the message text tells them apart.
                            mView.onError(registerResponse.getMessage());
                        }

                    }
                });
    }
}
