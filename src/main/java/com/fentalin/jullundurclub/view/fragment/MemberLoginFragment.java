/*
 * Runs a member sign-in screen that switches between two modes, password login and password
 * retrieval, with the current mode held in loginChek. In login mode the fields are checked and
 * handed to the presenter. Each view callback then starts the next step: onSuccessfullLogin saves
 * the member code and the login flag and asks for the profile, setMemberProfile registers the
 * device with that profile, and onSuccessfullRegister opens the profile screen. In retrieval mode
 * a Volley request fetches the password and shows it in a dialog whose buttons copy it and return
 * to login mode.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.AppController;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.model.MemberLoginResponse;
import com.fentalin.jullundurclub.presenter.MemberLoginPresenter;
import com.fentalin.jullundurclub.presenter.MemberLoginPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.MemberLoginView;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the back press and receives the presenter's results through the MemberLoginView methods.
 * The screen mode lives in loginChek, which the shown code only ever sets to "MemberLogin" or
 * "ForgotPass".
 */
public class MemberLoginFragment extends BaseFragment implements OnBackPressedListener, MemberLoginView {
    /**
     * Holds the binding made in onCreateView so that onDestroyView can clear the bound view fields
     * once the view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.username_login)
    EditText usernameLogin;

    @BindView(R.id.phone_login)
    EditText phoneLogin;


    @BindView(R.id.forgot_password_login)
    TextView forgotPasswordLogin;
    @BindView(R.id.login_btn)
    Button loginBtn;

    @BindView(R.id.member_login)
    TextView memberLogin;

    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    RelativeLayout relativeForgotPass;



    @BindView(R.id.password_login)
    ShowHidePasswordEditText passwordLogin;

    @BindView(R.id.memIdLayout)
    TextInputLayout memIdLayout;

    @BindView(R.id.passwordLayout)
    TextInputLayout passwordLayout;

    @BindView(R.id.phoneLayout)
    TextInputLayout phoneLayout;




    /**
     * Mode switch read by onViewClicked: "MemberLogin" sends the login button to the presenter,
     * and any other value sends it to json_forgetPass.
     */
    String loginChek;
    /**
     * Holds the last password returned by the retrieval request, kept as a field so the dialog's
     * copy and login buttons can reach it when they are tapped later.
     */
    private String forgotPassword;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.mlLoginLayout)
    LinearLayout mlLoginLayout;
    /**
     * Activity content root, used as the anchor for the no-internet snackbars in onViewClicked.
     */
    ViewGroup viewGroup;

    /**
     * Preferences file "neverdel", opened in setMemberProfile to read the stored notification
     * token under "tokenn".
     */
    private SharedPreferences neverDelPreferences;

    MemberLoginPresenter memberLoginPresenter;
    private Vibrator vib;
    private Animation animShake, bottom_up_animation, animSideDown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_member_login_fragment, container, false);
        // Binding must happen before the next steps, because launcherAnimation and the setText
        // call use bound fields that stay null until bind returns.
        unbinder = ButterKnife.bind(this, view);
        viewGroup = getActivity().findViewById(android.R.id.content);
        hideLogoutCheck();
        launcherAnimation();
        loginChek = "MemberLogin";
        forgotPasswordLogin.setText("Forgot Password ?");

        // The presenter is given this fragment as its view, so its results come back through the
        // callback methods below.
        memberLoginPresenter = new MemberLoginPresenterImpl(getActivity(), this);

        return view;
    }


    /**
     * Shows the activity's logout and QR code icons only when the stored member login flag is "1",
     * the value onSuccessfullLogin saves; any other stored value hides both icons.
     */
    private void hideLogoutCheck() {
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);
        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; calling unbind a second time on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Handles three views, chosen by id: the forgot link toggles the mode, the OTP link swaps in
     * AutoLoginFragment, and the login button acts on the current mode.
     */
    @OnClick({R.id.forgot_password_login, R.id.login_btn, R.id.loginUsingOtp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgot_password_login:
                InputMethodManager inputManager = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard attached to the main layout's window before the input
                // fields are swapped.
                inputManager.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);

                // From login mode this hides the password field, shows the phone field and
                // relabels the screen for retrieval; from any other mode it restores the login
                // layout. Both branches reset loginChek, so each click flips the mode.
                if (loginChek.equals("MemberLogin")) {
                    memberLogin.setText("Retrieve Password");
                    forgotPasswordLogin.setText(getResources().getString(R.string.member));
                    passwordLayout.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.VISIBLE);
                    loginChek = "ForgotPass";
                    memberLogin.setText("Retrieve Password");
                    loginBtn.setText("Retrieve Password");
                    // Information popup only; its positive button does nothing beyond the dialog's
                    // own dismissal.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Retrieve Password")
                            .setMessage(getResources().getString(R.string.retrieve_popup))

                            // The dialog is automatically dismissed when a dialog button is clicked.
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                } else {
                    memberLogin.setText(getResources().getString(R.string.member));
                    forgotPasswordLogin.setText("Forgot Password ?");
                    passwordLayout.setVisibility(View.VISIBLE);
                    phoneLayout.setVisibility(View.GONE);
                    loginBtn.setText("MEMBER LOGIN");
                    loginChek = "MemberLogin";
                    memberLogin.setText(getResources().getString(R.string.member));

                }

                break;
            case R.id.loginUsingOtp:
                Fragment rootFragment = new AutoLoginFragment();
                // replace removes this fragment from container_main, so the current mode and the
                // typed input are not kept.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, rootFragment).commit();


                break;
            case R.id.login_btn:
                // Login mode: both fields are validated, and the presenter is called only when a
                // connection is reported; otherwise the no-internet snackbar is shown and nothing
                // is sent.
                if (loginChek.equalsIgnoreCase("MemberLogin")) {
                    //Get user name and password
                    String userName = usernameLogin.getText().toString().trim();
                    // Both inputs are trimmed, so a password made only of spaces counts as empty
                    // in validation.
                    String passWord = passwordLogin.getText().toString().trim();

                    if (validation(userName, passWord)) {
                        //Hit the api if everything is valid
                        if (ConnectivityReceiverNew.isConnected(getContext())) {
                            memberLoginPresenter.checkLoginStatus(userName, passWord);
                        } else {
                            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                        }
                    }
                } else {
                    // Retrieval mode reuses the username field as the member code and adds the
                    // phone number.
                    String memberCode = usernameLogin.getText().toString().trim();
                    String phoneNo = phoneLogin.getText().toString().trim();
                    if (validateForgotPassword(memberCode, phoneNo)) {
                        if (ConnectivityReceiverNew.isConnected(getContext())) {

                            //Hit api
                            json_forgetPass(memberCode, phoneNo);

                        } else {
                            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));

                        }
                    }

                }

                break;
        }
    }


    /**
     * Checks the user name first and then the password. At the first empty value it sets that
     * field's error, focuses it and returns false, so one click flags at most one field. Example:
     * ("", "x") flags only the user name.
     */
    private boolean validation(String userName, String passWord) {

        if (TextUtils.isEmpty(userName)) {
            usernameLogin.setError(getString(R.string.err_user_name_empty));
            usernameLogin.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(passWord)) {
            passwordLogin.setError(getString(R.string.err_password_empty));
            passwordLogin.requestFocus();

            return false;
        }

        return true;
    }


    @Override
    public void onBackPressed() {

        // Back always replaces this screen with HomeFragment rather than popping the back stack.
        Fragment rootFragment = new HomeFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, rootFragment).commit();

    }

    @Override
    public void onSuccessfullLogin(MemberLoginResponse memberLoginResponse) {
        // The member code is stored under "MEMCODE" and the login flag is set to "1" before the
        // profile request, so both values stay saved even if the profile step is never reached.
        Log.i("TAG", "onSuccessfullLogin: " + memberLoginResponse.getMemCode());
        Singleton.getinstance().saveValue(getActivity(), "MEMCODE", memberLoginResponse.getMemCode().toString());
        Log.d("onSuccessfullSavedLLL", memberLoginResponse.getMemCode().toString());
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERLOGINKEY.name(), "1");


        if (ConnectivityReceiverNew.isConnected(getContext())) {
            //make api
            memberLoginPresenter.getMemberProfileData(memberLoginResponse.getMemCode().toString());

        } else {
            showSnackAlert(usernameLogin, getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onLoginError() {
        // Uses a fixed error text, while onLoginFailure shows a message passed in by the caller.
        showSnackAlert(usernameLogin, getString(R.string.err_message));

    }

    @Override
    public void setMemberProfile(MemberDetailResponse memberDetailResponse) {
        // Collects the registration data: the visitor id from the stored phone number, the push
        // token from the neverdel preferences, the device ANDROID_ID, and the member code,
        // category, email and full name from the profile. memberType is fixed at "1".
        Log.i("setMemberProfile", "onSuccessfullLogin: " + "ppp");

        if (ConnectivityReceiverNew.isConnected(getContext())) {
            //make api
            //get visitor id from sharedpref
            neverDelPreferences = getActivity().getSharedPreferences("neverdel", Context.MODE_PRIVATE);
            String visitorId = Singleton.getinstance().getValue(getActivity(), "PHONENUMBER");
            String notificationToken = neverDelPreferences.getString("tokenn", "");
            String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            String memberCode = memberDetailResponse.getMemCode();

            Log.i("setMemberProfile", memberCode);
            // Saved under "MemberIdCode", a separate key from the "MEMCODE" value written at
            // login.
            Singleton.getinstance().saveValue(getActivity(), "MemberIdCode", memberCode);
            Log.d("onSuccessfullMM", memberCode);
            String memberType = "1";
            // Only the category name is URL-encoded here; for example, "Life Member" becomes
            // "Life+Member".
            String categoryName = URLEncoder.encode(memberDetailResponse.getCategoryName());
            String emailId = memberDetailResponse.getEmailID();
            // The name parts are joined with single spaces, so an empty middle name leaves two
            // spaces between the first and last names, as in "A  B".
            String memberName = memberDetailResponse.getMemberFirstName() + " " + memberDetailResponse.getMemberMiddleName() + " " + memberDetailResponse.getMemberLastName();


            memberLoginPresenter.register(visitorId, notificationToken, androidId, memberCode, memberType, categoryName, emailId, memberName);

        } else {
            showSnackAlert(usernameLogin, getString(R.string.dialog_message_no_internet));
        }


    }

    @Override
    public void onSuccessfullRegister() {
        // Last step of the login chain; the profile screen then replaces this fragment in
        // container_main.
        hideProgress();

        Log.i("TAG", "onSuccessfullLogin: " + "rrr");
        Fragment rootFragment = new MemberProfileFragment();

        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, rootFragment).commit();

    }

    @Override
    public void onLoginFailure(String message) {
        // Shows the caller's message as a long toast instead of a snackbar.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

    }

    /**
     * The snackbar is always attached to the activity content root and shown briefly, with a red
     * background and white text.
     */
    private void showSnackAlert(View usernameLogin, String message) {


        View view = getActivity().findViewById(android.R.id.content);

        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();


    }

    /**
     * Sends a GET request with no body, carrying the member code and phone number as URL-encoded
     * query values. The progress dialog opened here is closed after the response is handled or
     * when the request fails.
     */
    void json_forgetPass(String memCode, String phoneNo) {
        Log.d("call", "forgot" + phoneNo);
        showProgressDialog("Retrive Password");
        String url = "https://203.0.113.10/jgcclubservice/services/clubserviceusers.asmx/ReSendLoginPassword?memcode=" + URLEncoder.encode(memCode) + "&mobileno=" + URLEncoder.encode(phoneNo);

        Log.d("url", url);


        JsonObjectRequest jsonReq = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // If Status is true and the fragment is still attached, the password
                            // is shown; if Status is false and it is attached, the server's ErrMsg
                            // is shown; if it is detached, nothing is shown. A missing Status or
                            // Pwd raises JSONException, which the catch below handles.
                            Boolean status = response.getBoolean("Status");
                            Log.d("staus", String.valueOf(status));

                            if (status && isAdded()) {

                                forgotPassword = response.getString("Pwd");
                                // The content view is set before findViewById, so the dialog's
                                // three views can be found.
                                final Dialog settingsDialog = new Dialog(getActivity(), android.R.style.Theme_Holo_Dialog_NoActionBar);
                                settingsDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_get_password
                                        , null));
                                settingsDialog.show();


                                TextView text_password = (TextView) settingsDialog.findViewById(R.id.text_password);
                                Button btn_login = (Button) settingsDialog.findViewById(R.id.btn_login);
                                Button btn_copy = (Button) settingsDialog.findViewById(R.id.btn_copy);

                                text_password.setText(String.valueOf(forgotPassword));

                                btn_copy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Puts the retrieved password on the clipboard, and the
                                        // toast confirms the copy.
                                        clipboard.setText(forgotPassword);
                                        Toast.makeText(getActivity(), "Copied password to clipboard", Toast.LENGTH_LONG).show();
                                    }
                                });

                                btn_login.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Closes the dialog, restores login mode and also copies
                                        // the password to the clipboard, ready to paste into the
                                        // password field.
                                        settingsDialog.cancel();
                                        loginChek = "MemberLogin";
                                        memberLogin.setText(getResources().getString(R.string.member));
                                        forgotPasswordLogin.setVisibility(View.VISIBLE);
                                        passwordLayout.setVisibility(View.VISIBLE);
                                        phoneLayout.setVisibility(View.GONE);
                                        forgotPasswordLogin.setText("Forgot Password ?");
                                        loginBtn.setText(getResources().getString(R.string.member));
                                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                        clipboard.setText(forgotPassword);
                                    }
                                });


                            } else if (isAdded()) {
                                Toast.makeText(getActivity(), response.getString("ErrMsg"), Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (isAdded())
                                showSnackAlert(usernameLogin, getString(R.string.dialog_message_internet_err));
                        }

                        // Runs after the try/catch, so the dialog closes whether or not the JSON
                        // parsed.
                        closeProgressDialog();


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called on network or HTTP failure: it closes the progress dialog and, if the
                // fragment is still attached, shows the generic error snackbar.
                closeProgressDialog();
                if (isAdded())
                    showSnackAlert(usernameLogin, getString(R.string.err_message));
            }
        });
        // Queues the request. The callbacks above run later, possibly after the fragment has left
        // its activity, which is why they check isAdded.
        AppController.getInstance().addToRequestQueue(jsonReq, getContext());

    }

    /**
     * Builds a non-cancelable dialog only when none exists; an existing dialog is shown again with
     * its old message.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * Dismisses the dialog if it is showing and drops the reference, so the next
     * showProgressDialog builds a new one with a fresh message.
     */
    private void closeProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Checks in order that the member code is present, that the phone is present, and that the
     * phone has at least 10 characters. Example: "98765" passes the empty check but fails the
     * length check.
     */
    private boolean validateForgotPassword(String memberCode, String phoneNo) {


        if (TextUtils.isEmpty(memberCode)) {
            usernameLogin.requestFocus();
            usernameLogin.setError("Please Enter User Id");
            return false;
        }

        if (TextUtils.isEmpty(phoneNo)) {
            phoneLogin.setError("Please Enter Phone Number");
            phoneLogin.requestFocus();
            return false;
        }

        if (phoneNo.length() < 10) {
            phoneLogin.setError("Please Enter Correct Phone Number");
            phoneLogin.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Loads the shake, move and slide-down animations and the vibrator service. The logo gets the
     * move animation through setAnimation, which starts on its next draw, while the login block is
     * made visible and slid down at once.
     */
    private void launcherAnimation() {
        animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        bottom_up_animation = AnimationUtils.loadAnimation(getActivity(), R.anim.move);
        animSideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        logo.setAnimation(bottom_up_animation);
        mlLoginLayout.setVisibility(View.VISIBLE);
        mlLoginLayout.startAnimation(animSideDown);

    }


}
