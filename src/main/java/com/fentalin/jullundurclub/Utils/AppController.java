package com.fentalin.jullundurclub.Utils;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.fentalin.jullundurclub.api.WebApiClient;

/** The application: holds the one Volley queue that the screens' requests go through. */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, Context context) {
        if (mRequestQueue == null) {
            // Requests follow the club.server setting, as the Retrofit clients do.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(WebApiClient::onClubServer));
        }
        mRequestQueue.add(req);
    }
}
