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
    public void registerUser(String newUserName, String newUserEmail, String newUserMobile, String newUserAdress, String newUserDob, String newUserGender, String newUserPassword, String confirmPassword) {

        // No progress is shown here, and on success nothing closes a progress indicator.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .register(newUserName, newUserEmail, newUserMobile, newUserAdress, newUserDob, newUserGender, newUserPassword, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error path closes the progress dialog, and it is the one held
                        // by Singleton rather than one owned by the view.
                        Singleton.getinstance().closeProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(RegisterResponse readResponse) {
                        Log.i("TAG", "onNextRead: " + readResponse.getMessage());
                        // Status is a string compared case-insensitively with "true". Any other
                        // value sends the server message to onError.
                        if (readResponse.getStatus().equalsIgnoreCase("true")) {
                            mView.onSuccessfullRegister(readResponse);
                            // The user id is saved under the USER_ID key name only after
                            // onSuccessfullRegister returns.
                            Singleton.getinstance().saveValue(context, Singleton.Keys.USER_ID.name(), readResponse.getUserId());
                        } else {
                            mView.onError(readResponse.getMessage());
                        }

                    }
                });
    }
}
