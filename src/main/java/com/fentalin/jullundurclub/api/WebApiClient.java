package com.fentalin.jullundurclub.api;

import android.os.Handler;
import android.os.Looper;

import com.fentalin.jullundurclub.interfaces.Iconstant;
import com.google.gson.GsonBuilder;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the club's two servers: retrofit() for the web admin's PHP pages and
 * memberServiceRetrofit() for the member service.
 */
public class WebApiClient {

    /**
     * The Java system property club.server (e.g. http://127.0.0.1:8080) points every request at
     * that address, keeping the url's path and query. Unset, the url stands.
     */
    public static String onClubServer(String url) {
        String server = System.getProperty("club.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    public Retrofit retrofit() {
        return build(Iconstant.CLUB_BASE_URL);
    }

    public Retrofit memberServiceRetrofit() {
        return build(Iconstant.MEMBER_LOGIN_BASE_URL);
    }

    private Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(onClubServer(baseUrl))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
