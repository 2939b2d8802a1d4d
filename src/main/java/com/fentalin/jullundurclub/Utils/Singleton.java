package com.fentalin.jullundurclub.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.interfaces.Iconstant;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

/**
 * App-wide helpers and the stored values. The member's session lives in the preferences
 * "clubpref"; the push token in "neverdel" under "tokenn", which no logout clears.
 */
public class Singleton {

    private static Singleton instance;
    private static final String PREFS = "clubpref";
    private ProgressDialog progressDialog;
    public int badgecount;
    public int selectTab;

    public enum Keys {
        USER_ID, MEMBERLOGINKEY, ACCOUNTSTATEMENTDATA, CONTACTUSDATA, MEMBERPROFILEDATA, ACCOUNTBALANCEDATA,
        FOUNDERMEMBERSDATA, BOARDMANAGEMENTDATA, HISTORYADATA, BANQUETSCATEGORYDAT, SPORTSCATEGORYDAT
    }

    public static synchronized Singleton getinstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved value, or "" for a key never saved. */
    public String getValue(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public void saveValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** A server reply read as this type, or null when the body is empty or not such JSON. */
    public <T> T fromJson(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public void saveToken(Context context, String token) {
        context.getSharedPreferences("neverdel", Context.MODE_PRIVATE).edit().putString("tokenn", token).apply();
    }

    public String getToken(Context context) {
        return context.getSharedPreferences("neverdel", Context.MODE_PRIVATE).getString("tokenn", "");
    }

    /** The verified phone number, kept under the key that the member login reads. */
    public void saveAuthenticatedNumber(Context context, String number) {
        saveValue(context, Iconstant.PHONENUMBER, number);
    }

    public String getAuthenticatedNumber(Context context) {
        return getValue(context, Iconstant.PHONENUMBER);
    }

    /** Ends the member's session; the push token, the verified number and the device's user id stay. */
    public void clearPrefrences(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : new String[]{Iconstant.MEM_CODE, Keys.MEMBERLOGINKEY.name(), Keys.MEMBERPROFILEDATA.name(),
                Keys.ACCOUNTBALANCEDATA.name(), Iconstant.MEM_ID_CODE, "membername", "membercode"}) {
            editor.remove(key);
        }
        editor.apply();
    }

    public void showSnackAlert(Context context, ViewGroup viewGroup, String msg) {
        Snackbar snackbar = Snackbar.make(viewGroup, msg, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.RED);
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public void showProgressDialog(String message, Context context) {
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The launcher activity of this app, or null when it has none. */
    public String getLauncherClassName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
        return launchers.isEmpty() ? null : launchers.get(0).activityInfo.name;
    }

    /**
     * Makes a push message's image entry loadable: quotes and backslashes dropped, spaces as %20,
     * and a bare file name taken from the club's web folder.
     */
    public String getImageUrlInCurrectFormat(String image) {
        String url = image.trim().replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
        return url.startsWith("http") ? url : Iconstant.CLUB_BASE_URL + url;
    }
}
