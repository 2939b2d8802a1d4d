/*
 * Signs a member in with a one-time code sent to their phone. The verify button passes the member
 * id and mobile number to the autologin presenter. This fragment is the view for both presenters,
 * so their results come back through the callbacks below. A sent code stores the member code and
 * expected code and opens a six-field dialog. A matching code fetches the profile,
 * setMemberProfile registers the device with it, and onSuccessfullRegister saves the login state
 * and opens the profile screen. The fields memCode and otp carry state from the sent-code callback
 * into the dialog and the final save, so those steps rely on onsentOtpSucessfully having run
 * first.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.MemberDetailResponse;
import com.fentalin.jullundurclub.model.MemberLoginResponse;
import com.fentalin.jullundurclub.model.autologin.CheckMobileResponse;
import com.fentalin.jullundurclub.model.autologin.MemberOtpResponse;
import com.fentalin.jullundurclub.presenter.AutoLoginPresenterImpl;
import com.fentalin.jullundurclub.presenter.AutologinPresenter;
import com.fentalin.jullundurclub.presenter.MemberLoginPresenter;
import com.fentalin.jullundurclub.presenter.MemberLoginPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.AutologinView;
import com.fentalin.jullundurclub.view.viewinterfaces.MemberLoginView;

import java.net.URLEncoder;
import java.util.Objects;

public class AutoLoginFragment extends BaseFragment implements AutologinView, OnBackPressedListener, MemberLoginView {
    @BindView(R.id.logoimage)
    ImageView logoimage;
    @BindView(R.id.tv_login_reg)
    AppCompatTextView tvLoginReg;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.edt_mobileNo)
    AppCompatEditText edtMobileNo;
    @BindView(R.id.relativePhoneNumber)
    RelativeLayout relativePhoneNumber;
    @BindView(R.id.btn_verifyMobile)
    AppCompatButton btnVerifyMobile;
    @BindView(R.id.memIdET)
    AppCompatEditText memIdET;
    AutologinPresenter autologinPresenter;
    Unbinder unbinder;
    ViewGroup viewGroup;
    /**
     * Member code from the code-sent response. It fetches the profile once the typed code matches,
     * and is saved under MEMCODE after registration.
     */
    private String memCode;
    private SharedPreferences notDelPreferences, neverDelPreferences;
    MemberLoginPresenter memberLoginPresenter;
    private Dialog dialog;
    /**
     * Digit fields of the code dialog. They are null until initViews runs and are reassigned each
     * time a new dialog is shown.
     */
    EditText edt_digit1, edt_digit2, edt_digit3, edt_digit4, edt_digit5, edt_digit6;
    /**
     * Expected code as text, taken from the code-sent response and compared with the six typed
     * digits.
     */
    String otp;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.autologin_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Activity content root, used as the parent view for the snack alerts shown below.
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Both presenters receive this fragment as their view, so their results come back through
        // the interface methods in this class.
        autologinPresenter = new AutoLoginPresenterImpl(getActivity(), AutoLoginFragment.this);
        memberLoginPresenter = new MemberLoginPresenterImpl(getActivity(), AutoLoginFragment.this);
        return view;
    }


    @OnClick({R.id.btn_verifyMobile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verifyMobile:
                String mobile = edtMobileNo.getText().toString().trim();
                String memId = memIdET.getText().toString().trim();
                // The request goes ahead when at least one field is filled, and both values are
                // always passed. For example, memId "123" with an empty mobile calls
                // getMemberOTP("123", "").
                if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(memId)) {
                    Toast.makeText(getActivity(), "Please enter Registered Mobile No or Member Id", Toast.LENGTH_SHORT).show();
                } else {
                    // Connectivity is checked before any request, and offline the user only sees
                    // the no-internet snack alert.
                    if (ConnectivityReceiverNew.isConnected(getContext())) {
                        autologinPresenter.getMemberOTP(memId, mobile);
                    } else {
                        Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and removes the verify button's click listener.
        unbinder.unbind();
    }

    @Override
    public void onNotExistsMobileNo(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onsentOtpSucessfully(MemberOtpResponse response) {
        Toast.makeText(getActivity(), "Otp has been sent to your registerd mobile number", Toast.LENGTH_SHORT).show();
        memCode = String.valueOf(response.getMemCode());
        otp = String.valueOf(response.getOTP());
        // The dialog opens only after memCode and otp are set, because its verify handler reads
        // both.
        showOtpDialog();
    }

    @Override
    public void onOtpNotSent(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Replaces the main container with the home screen without adding a back stack entry.
        HomeFragment fragment = new HomeFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }

    /**
     * Left empty; this flow completes through setMemberProfile and onSuccessfullRegister instead.
     */
    @Override
    public void onSuccessfullLogin(MemberLoginResponse response) {

    }

    @Override
    public void onLoginError() {
        Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.err_message));
    }

    /**
     * Runs after the profile request that the dialog starts once the code matches. It gathers the
     * stored number and token, the device's Settings.Secure.ANDROID_ID and profile details, then
     * asks the login presenter to register, which leads to onSuccessfullRegister.
     */
    @Override
    public void setMemberProfile(MemberDetailResponse response) {
        Log.i("TAG", "onSuccessfullLogin: ppp");
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            notDelPreferences = getActivity().getSharedPreferences("notdel", Context.MODE_PRIVATE);
            neverDelPreferences = getActivity().getSharedPreferences("neverdel", Context.MODE_PRIVATE);
            String mbno = Singleton.getinstance().getAuthenticatedNumber(getActivity());
            String token = Singleton.getinstance().getToken(getActivity());
            String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            String memcode = response.getMemCode();
            // The profile's member code is saved under MemberIdCode before registration is
            // requested.
            Singleton.getinstance().saveValue(getActivity(), "MemberIdCode", memcode);
            // The one-argument URLEncoder.encode uses the platform default charset, so a space in
            // the category becomes "+".
            String category = URLEncoder.encode(response.getCategoryName());
            String emailId = response.getEmailID();
            // Parts are joined with single spaces, so "A", "B", "C" gives "A B C" and an empty
            // middle name leaves two spaces between first and last name.
            String memberName = response.getMemberFirstName() + " " + response.getMemberMiddleName() + " " + response.getMemberLastName();
            memberLoginPresenter.register(mbno, token, deviceId, memcode, "1", category, emailId, memberName);
        } else {
            Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onSuccessfullRegister() {
        hideProgress();
        // Saves the code from the code-sent response, not the one read from the profile.
        Singleton.getinstance().saveValue(getActivity(), "MEMCODE", memCode);
        Log.d("onSuccessfullSavedReg", memCode);
        // BanquetsDescriptionFragment.setToolbar checks for this "1" to decide whether to show the
        // logout and QR icons.
        Singleton.getinstance().saveValue(getActivity(), Singleton.Keys.MEMBERLOGINKEY.name(), "1");
        MemberProfileFragment fragment = new MemberProfileFragment();
        // Swaps to the profile screen without a back stack entry.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commit();
    }

    @Override
    public void onLoginFailure(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a new dialog on every call. initViews must run before otpTextChangeListenr because
     * the watchers reference the digit fields it assigns.
     */
    private void showOtpDialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_dialog_screen);
        // A transparent window background lets the layout's own background show, and the width
        // stretches to the screen while the height wraps the content.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews(dialog);
        otpTextChangeListenr();
        // This button is looked up inside the dialog's layout, so the fragment's bound click
        // handler for the same id is not involved.
        Button verify = dialog.findViewById(R.id.btn_verifyMobile);
        verify.setOnClickListener(view -> {
            if (isValid()) {
                // The dialog closes before the comparison, so after a wrong code the user has to
                // request a new one with the main verify button.
                dialog.dismiss();
                Log.i("TAG", "showOtpDialog");
                // Case-insensitive comparison of the stored code with the six digits joined in
                // field order.
                if (otp.equalsIgnoreCase(makeOtp())) {
                    if (ConnectivityReceiverNew.isConnected(getContext())) {
                        memberLoginPresenter.getMemberProfileData(memCode.toString());
                    } else {
                        Singleton.getinstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                    }
                } else {
                    Toast.makeText(getActivity(), "Invalid OTP", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), R.string.enter_otp, Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * True only when the joined digits total six characters. For example, fields 1–6 holding
     * 1,2,3,4,5,6 give "123456", while one empty field gives five characters and fails.
     */
    private boolean isValid() {
        String otp = makeOtp();
        return otp.length() == 6;
    }

    /**
     * Concatenates the digit fields strictly from field 1 to field 6, so the code's order follows
     * the fields' order.
     */
    private String makeOtp() {
        return edt_digit1.getText().toString() +
                edt_digit2.getText().toString() +
                edt_digit3.getText().toString() +
                edt_digit4.getText().toString() +
                edt_digit5.getText().toString() +
                edt_digit6.getText().toString();
    }

    public String getOtp() {
        return makeOtp();
    }

    /**
     * Looks the fields up inside the given dialog, replacing any references left from an earlier
     * dialog.
     */
    private void initViews(Dialog view) {
        edt_digit1 = view.findViewById(R.id.edt_1);
        edt_digit2 = view.findViewById(R.id.edt_2);
        edt_digit3 = view.findViewById(R.id.edt_3);
        edt_digit4 = view.findViewById(R.id.edt_4);
        edt_digit5 = view.findViewById(R.id.edt_5);
        edt_digit6 = view.findViewById(R.id.edt_6);
    }

    /**
     * Each field gets its own watcher holding that field, so the watcher can tell which neighbour
     * to focus.
     */
    private void otpTextChangeListenr() {

        edt_digit1.addTextChangedListener(new GenericTextWatcher(edt_digit1));
        edt_digit2.addTextChangedListener(new GenericTextWatcher(edt_digit2));
        edt_digit3.addTextChangedListener(new GenericTextWatcher(edt_digit3));
        edt_digit4.addTextChangedListener(new GenericTextWatcher(edt_digit4));
        edt_digit5.addTextChangedListener(new GenericTextWatcher(edt_digit5));
        edt_digit6.addTextChangedListener(new GenericTextWatcher(edt_digit6));

    }

    /**
     * Left empty; nothing in this fragment reacts to the mobile-exists result.
     */
    @Override
    public void onMobileNoExists(CheckMobileResponse response) {

    }

    // Moves focus between the OTP digit fields as digits are typed or deleted
    private class GenericTextWatcher implements TextWatcher {
        /**
         * Field this watcher is attached to; its id picks the neighbouring field to focus.
         */
        private View view;

        public GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * One character moves focus forward and an empty field moves it back. For example, typing
         * 4 in field 3 focuses field 4, and deleting it returns focus to field 2. The first field
         * has no backward move and the last has no forward move. Moving back only shifts focus and
         * does not clear the earlier field.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.edt_1:
                    if (text.length() == 1)
                        edt_digit2.requestFocus();
                    break;
                case R.id.edt_2:
                    if (text.length() == 1)
                        edt_digit3.requestFocus();
                    else if (text.length() == 0)
                        edt_digit1.requestFocus();
                    break;
                case R.id.edt_3:
                    if (text.length() == 1)
                        edt_digit4.requestFocus();
                    else if (text.length() == 0)
                        edt_digit2.requestFocus();
                    break;
                case R.id.edt_4:
                    if (text.length() == 1)
                        edt_digit5.requestFocus();
                    else if (text.length() == 0)
                        edt_digit3.requestFocus();
                    break;
                case R.id.edt_5:
                    if (text.length() == 1)
                        edt_digit6.requestFocus();
                    else if (text.length() == 0)
                        edt_digit4.requestFocus();
                    break;
                case R.id.edt_6:
                    if (text.length() == 0)
                        edt_digit5.requestFocus();
                    break;
            }
        }
    }
}
