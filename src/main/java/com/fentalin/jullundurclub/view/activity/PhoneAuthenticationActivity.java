/*
 * Drives a phone sign-up screen: the user enters a number, the club server sends a one-time code,
 * and the code entered in a second panel leads to registration through RegisterPresenter.
 * jsonPhoneAuth requests the code and swaps the phone panel for the OTP panel, and jsonOTPCheck
 * verifies it before calling registerUser. A Firebase phone-auth path runs in parallel: the
 * callbacks built in verifyPhone store a verification id, and signInWithPhoneAuthCredential
 * registers once Firebase sign-in succeeds. The phoneNumber field is shared by all paths, so the
 * send button must run before submit or resend. The presenter's onSuccessfullRegister saves the
 * user id and number, then opens MainActivity.
 */
package com.fentalin.jullundurclub.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.AppController;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.Iconstant;
import com.fentalin.jullundurclub.model.RegisterResponse;
import com.fentalin.jullundurclub.model.SendOTPModel;
import com.fentalin.jullundurclub.presenter.RegisterPresenter;
import com.fentalin.jullundurclub.presenter.RegisterPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.base.BaseActivity1;
import com.fentalin.jullundurclub.view.viewinterfaces.RegisterView;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

/**
 * Implementing RegisterView lets RegisterPresenterImpl, which receives this activity in onCreate,
 * report the registerUser outcome through onSuccessfullRegister or onError.
 */
public class PhoneAuthenticationActivity extends BaseActivity1  implements Iconstant, RegisterView {
    private static final String TAG = PhoneAuthenticationActivity.class.getSimpleName();
    @BindView(R.id.logoimage)
    ImageView logoimage;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.phonenumberEdit)
    EditText phonenumberEdit;
    @BindView(R.id.sendConfCodeBtn)
    LinearLayout sendConfCodeBtn;
    @BindView(R.id.phonelayout)
    LinearLayout phoneLayout;
    @BindView(R.id.otpEdit)
    EditText otpEdit;
    @BindView(R.id.otplayout)
    LinearLayout otplayout;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.resendButton)
    Button resendButton;
    /**
     * Holds the digits captured by the send button, later replaced by the country-prefixed or
     * Firebase-verified number. It is the value passed to registerUser and stored as reg_phone.
     */
    String phoneNumber;
    TextView otptexts;
    private FirebaseAuth mAuth;
    /**
     * Written only by the country code picker's validity listener, and read by authenticatePhone
     * to block verification of numbers the picker rejects.
     */
    boolean numberValid = false;
    private ViewGroup viewGroup;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    RegisterPresenter registerPresenter;
    /**
     * Set only in onCodeSent. While it is empty, no Firebase credential is built from an entered
     * code.
     */
    private String mVerificationId;
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * Preferences file "notdel", which receives user_id and reg_phone after a successful
     * registration, written through the editor created once in onCreate.
     */
    SharedPreferences notDelPreferences;
    private SharedPreferences.Editor editor;
    private SharedPreferences neverDelPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_phone_auth_activity);
        // Binding must happen before registerCarrierEditText and any other use of the annotated
        // view fields, which are null until then.
        ButterKnife.bind(this);
        notDelPreferences =getSharedPreferences("notdel",MODE_PRIVATE);
        editor = notDelPreferences.edit();
        viewGroup=findViewById(android.R.id.content);
        registerPresenter = new RegisterPresenterImpl(this,this);
        // FirebaseApp is initialized before FirebaseAuth.getInstance so the auth instance has an
        // app to attach to.
        FirebaseApp.initializeApp(this);
        mAuth = FirebaseAuth.getInstance();
        otptexts=findViewById(R.id.otptextss);
        registerCarrierEditText();
        // Only builds the verification callbacks object. No SMS is requested at this point.
        verifyPhone();

    }
    @OnClick({R.id.sendConfCodeBtn, R.id.submit_button, R.id.resendButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendConfCodeBtn:
                // Spaces are removed before the number is stored, so "98765 43210" is sent as
                // "9876543210". Resend and submit reuse this stored value.
                phoneNumber = phonenumberEdit.getText().toString().trim().replace(" ", "");
                Singleton.getinstance().hideSoftKeyboard(this, view);
                jsonPhoneAuth(phoneNumber);
                break;
            case R.id.submit_button:
                Singleton.getinstance().hideSoftKeyboard(this, view);
                String code=otpEdit.getText().toString().trim();
                // Reads the edit text again instead of using phoneNumber, so the branch below
                // follows what is currently typed.
                String enteredNumber = phonenumberEdit.getText().toString().trim().replace(" ", "");
                // Fixed test number: registers directly with a fixed code, otherwise falls back to Firebase verification
                if(enteredNumber.equalsIgnoreCase("9000000000"))
                {   if (code.equalsIgnoreCase("000000")) {
                        // Prefixes the picker's default country code with a plus sign, so the
                        // registered number carries a country code like the Firebase-verified one.
                        phoneNumber = ccp.getDefaultCountryCodeWithPlus() + enteredNumber;
                        String android_id = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        neverDelPreferences = getSharedPreferences("neverdel", MODE_PRIVATE);
                        String refreshedToken = Singleton.getinstance().getToken(this);
                        if (ConnectivityReceiverNew.isConnected(PhoneAuthenticationActivity.this)) {
                            registerPresenter.registerUser(phoneNumber, refreshedToken, android_id, "", "0","", "", "");
                        } else {
                            Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                        }
                    }
                    else
                    {
                        // This path needs both a six-character code and a verification id from
                        // onCodeSent. Otherwise the field shows an error and no sign-in is
                        // attempted.
                        if (code.length()!=6 || TextUtils.isEmpty(mVerificationId)) {
                            otpEdit.setError("Please edit 6 digits otp");
                            otpEdit.requestFocus();
                        }else {
                            // The dialog is closed by the failure branch of
                            // signInWithPhoneAuthCredential. The success branch leaves it open
                            // while registration runs.
                            Singleton.getinstance().showProgressDialog("Creating Profile", this);
                            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
                            signInWithPhoneAuthCredential(credential);
                        }
                    }
                }
                else {
                    // Only the length is checked, so any six characters go to the server check.
                    // For example, "12345" is rejected here and "123456" is sent.
                    if (code.length()!=6) {
                        otpEdit.setError("Please edit 6 digits otp");
                        otpEdit.requestFocus();
                    }else {
                        // Passes the phoneNumber stored by the send button rather than
                        // enteredNumber, so the server checks the code against the number it was
                        // sent to, even if the text was edited afterwards.
                        jsonOTPCheck(phoneNumber,code);
                    }
                }

                break;
            case R.id.resendButton:
                Log.i(TAG, "onViewClicked: "+resendButton.isClickable());
                // Requests a fresh code for the number stored by the last send, not for the
                // current text of the edit box.
                jsonPhoneAuth(phoneNumber);
                break;
        }
    }
    /*
     * Method to validate phone number
     * before starting Firebase phone verification
     * */
    private void authenticatePhone() {
        // The picker combines its selected country code with the carrier edit text linked in
        // registerCarrierEditText, giving a number with a leading plus.
        String verifyPhone = ccp.getFullNumberWithPlus();
        Log.i(TAG, "authenticatePhone: " + ccp.getFullNumberWithPlus());
        if (!TextUtils.isEmpty(verifyPhone)) {
            if (numberValid) {
                Log.i(TAG, "authenticatePhone: " + "valid");
                if (ConnectivityReceiverNew.isConnected(this)) {
                    Singleton.getinstance().showProgressDialog("Loading", this);
                    // Firebase is given the full number, a 60-second wait for auto retrieval, this
                    // activity for callback binding, and the callbacks built in verifyPhone.
                    // Results arrive only through those callbacks.
                    PhoneAuthOptions options =
                            PhoneAuthOptions.newBuilder(mAuth)
                                    .setPhoneNumber(verifyPhone)       // Phone number to verify
                                    .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                                    .setActivity(this)                 // Activity for callback binding
                                    .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                                    .build();
                    PhoneAuthProvider.verifyPhoneNumber(options);
                } else {
                    Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getString(R.string.dialog_message_no_internet));
                }


            } else {
                Log.i(TAG, "authenticatePhone: " + "Invalid");
                phonenumberEdit.requestFocus();
                phonenumberEdit.setError("Invalid Phone number.");
            }

        } else {
            phonenumberEdit.requestFocus();
            phonenumberEdit.setError(getResources().getString(R.string.err_mobile_empty));
        }
    }
    /*
    * Method for setting up the phone verification callbacks
    * */
    private void verifyPhone() {
        // The callbacks only take effect once they are passed to PhoneAuthOptions in
        // authenticatePhone. They share mVerificationId and the two panels with the submit flow.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // Fill in the received code and attempt sign in with the phone credential
                Log.d(TAG, "onVerificationCompleted:" + credential);
                Log.d(TAG, "onVerificationCompleted: sms code received");
                // Shows the received code in the OTP box and then signs in directly, without
                // waiting for the submit button.
                otpEdit.setText(credential.getSmsCode());
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Singleton.getinstance().closeProgressDialog();
                Log.w(TAG, "onVerificationFailed", e);

                // A generic error is set first. The specific checks below overwrite it for invalid
                // numbers or add a quota snackbar for too many requests.
                phonenumberEdit.setError(e.getLocalizedMessage());
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    phonenumberEdit.setError("Invalid phone number.");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded
                    Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.",
                            Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                Log.d(TAG, "onCodeSent:" + verificationId);

                Singleton.getinstance().closeProgressDialog();
                // Save verification ID and resending token so we can use them later
                mVerificationId = verificationId;
                mResendToken = token;

                // Update UI
                phoneLayout.setVisibility(View.GONE);
                // Switches to the OTP panel, the same panel swap jsonPhoneAuth performs when the
                // server accepts a send request.
                otplayout.setVisibility(View.VISIBLE);
                otptexts.setText("One Time Password(OTP) has been sent to your phone number("+phonenumberEdit.getText().toString().trim().replace(" ","")
                        +").please enter the same here to login.");
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                // Once automatic SMS retrieval gives up after the timeout, the resend button
                // becomes clickable again and is recoloured.
                resendButton.setClickable(true);
                resendButton.setTextColor(getResources().getColor(R.color.colorWhite));
            }

        };
    }

    /*
     * Method for sign in user into firebase project
     * */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // Passing the activity to addOnCompleteListener ties the listener to its lifecycle, so the
        // result is delivered to this screen's UI thread.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            // Sign in success, register the user with the verified number
                            FirebaseUser user = task.getResult().getUser();

                            // Replaces phoneNumber with the number Firebase verified. This form is
                            // what registerUser receives and what onSuccessfullRegister later
                            // saves.
                            phoneNumber = user.getPhoneNumber();
                            String android_id = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            neverDelPreferences = getSharedPreferences("neverdel", MODE_PRIVATE);
                            String refreshedToken = Singleton.getinstance().getToken(PhoneAuthenticationActivity.this);
                            if (ConnectivityReceiverNew.isConnected(getApplicationContext())) {
                                // Registers with the verified number, the push token from
                                // Singleton and the device's ANDROID_ID. The remaining arguments
                                // are passed as fixed blank or "0" values.
                                registerPresenter.registerUser(phoneNumber, refreshedToken, android_id, "", "0", "", "", "");
                            } else {
                                Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                            }
                        } else {
                            Singleton.getinstance().closeProgressDialog();
                            // Sign in failed, display a message and update the UI
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            // Only a wrong code gets a field error. Other failures are logged and
                            // just close the dialog.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid
                                otpEdit.setError("Invalid code.");
                            }
                        }
                    }
                });
    }

    /*
     * Signs in automatically once a 6 digit OTP is entered
     * */

    void textWatcher() {
        otpEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    Log.d(TAG, "afterTextChanged: length " + s.length());
                    // Sign-in starts only when exactly six characters are present and a
                    // verification id exists. Typing a seventh character does not retrigger it.
                    if (s.length() == 6 && !TextUtils.isEmpty(mVerificationId)) {
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, s.toString());
                        signInWithPhoneAuthCredential(credential);
                    }
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // While the OTP panel is showing, back returns to the phone panel instead of leaving the
        // screen.
        if (otplayout.getVisibility() == View.VISIBLE) {
            otplayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onSuccessfullRegister(RegisterResponse response) {
        editor.putString("user_id",response.getUserId());
        // commit writes synchronously, so both values are on disk before MainActivity starts
        // below.
        editor.commit();

        editor.putString("reg_phone",phoneNumber);
        editor.commit();
        // Also records the number through Singleton, separately from the reg_phone preference.
        Singleton.getinstance().saveAuthenticatedNumber(PhoneAuthenticationActivity.this, phoneNumber);
        Intent intent = new Intent(PhoneAuthenticationActivity.this, MainActivity.class);
        // CLEAR_TOP together with finish keeps this screen out of the back stack once registration
        // succeeds.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(String msg) {
        // Presenter error messages are shown unchanged as a long toast.
        Toast.makeText(PhoneAuthenticationActivity.this,msg,Toast.LENGTH_LONG).show();
    }
    /*
     * Registering carrier number edit text
     * with country code picker
     * */
    private void registerCarrierEditText() {
        // Linking the edit text lets the picker validate the number as it is typed and build the
        // full number read in authenticatePhone.
        ccp.registerCarrierNumberEditText(phonenumberEdit);
        ccp.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                // The picker calls this on every validity change, so numberValid always reflects
                // the latest text.
                if (isValidNumber) {
                    numberValid = true;
                } else {
                    numberValid = false;
                }
            }
        });
    }

    public void jsonPhoneAuth(String phonestr) {
        Singleton.getinstance().showProgressDialog("Loading...", this);
        // URLEncoder escapes the number before it is put in the query, for example a leading "+"
        // becomes "%2B".
        String MobileNumber = "MobileNumber="+URLEncoder.encode(phonestr);
        String url = "https://clubadmin.example/web/sendOtp.php?"+MobileNumber;
        Log.e("sendOTPModel", "url   "+url);
        StringRequest stringRequest = new StringRequest(url, response -> {
            Log.e("res", "response  "+response);
            // The response is passed through Html.fromHtml so that markup or HTML entities around
            // the JSON are reduced to plain text before Gson parses it.
            String regResp = Html.fromHtml(response).toString();
            SendOTPModel sendOTPModel = new Gson().fromJson(regResp, SendOTPModel.class);
            // Success requires the status field to be exactly the string "true". A null model, for
            // example from an empty body, falls to the error toast.
            if (sendOTPModel != null && "true".equals(sendOTPModel.getStatus())) {
                Log.e("sendOTPModel", "sendOTPModel "+sendOTPModel.getMessage());
                Singleton.getinstance().closeProgressDialog();
                phoneLayout.setVisibility(View.GONE);
                otplayout.setVisibility(View.VISIBLE);
                // The confirmation text is the number as sent, wrapped between two string
                // resources.
                otptexts.setText(getResources().getString(R.string.onetimepassword)+phonestr+getResources().getString(R.string.pleasenetertologin));

            } else {
                Singleton.getinstance().closeProgressDialog();
                String toastMsg = "";
                // A parsed but failed response shows the server's own message, and only an
                // unparseable one shows "Unknown error".
                if(sendOTPModel != null){
                    toastMsg = sendOTPModel.getMessage();
                }else{
                    toastMsg = "Unknown error";
                }
                Toast.makeText(PhoneAuthenticationActivity.this,toastMsg,Toast.LENGTH_LONG).show();
            }
        }, error -> {
            Singleton.getinstance().closeProgressDialog();
            Toast.makeText(PhoneAuthenticationActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
        });
        // The request is queued with this activity passed alongside it, and both success and
        // failure close the progress dialog.
        AppController.getInstance().addToRequestQueue(stringRequest, PhoneAuthenticationActivity.this);
    }

    public void jsonOTPCheck(String phonestr,String otp) {
        Singleton.getinstance().showProgressDialog("Loading...", this);
        String MobileNumber = "MobileNumber="+URLEncoder.encode(phonestr);
        String GetOtp = "&Otp="+otp;
        String checkUrl = "https://clubadmin.example/web/checkOtp.php?"+MobileNumber;
        // The final query looks like "MobileNumber=9876543210&Otp=123456". The code is appended as
        // typed, after the encoded number.
        String url = checkUrl+GetOtp;
        Log.e("checkOTP", "  "+checkUrl);
        StringRequest stringRequest = new StringRequest(url, response -> {
            Log.e("res", response);
            String regResp = Html.fromHtml(response).toString();
            SendOTPModel sendOTPModel = new Gson().fromJson(regResp, SendOTPModel.class);
            if (sendOTPModel != null && "true".equals(sendOTPModel.getStatus())) {

                String android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                neverDelPreferences = getSharedPreferences("neverdel", MODE_PRIVATE);
                String refreshedToken = Singleton.getinstance().getToken(PhoneAuthenticationActivity.this);
                if (ConnectivityReceiverNew.isConnected(getApplicationContext())) {
                    // Registers with phoneNumber, which on this path is the space-free number from
                    // the send button without a country prefix.
                    registerPresenter.registerUser(phoneNumber, refreshedToken, android_id, "", "0", "", "", "");
                } else {
                    // Without a connection, the dialog is closed before the snackbar so it does
                    // not stay on screen.
                    Singleton.getinstance().closeProgressDialog();
                    Singleton.getinstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                }


            } else {
                Singleton.getinstance().closeProgressDialog();
                String toastMsg = "";
                if(sendOTPModel != null){
                    toastMsg = sendOTPModel.getMessage();
                }else{
                    toastMsg = "Unknown error";
                }
                Toast.makeText(PhoneAuthenticationActivity.this,toastMsg,Toast.LENGTH_LONG).show();
            }
        }, error -> {
            Singleton.getinstance().closeProgressDialog();
            Toast.makeText(PhoneAuthenticationActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
        });
        AppController.getInstance().addToRequestQueue(stringRequest, PhoneAuthenticationActivity.this);
    }
}
