/*
 * Covers login by one-time password and the drawer's direct login by a verified member number.
 * otpScreen starts from a non-member number so the drawer stops at the login screen, and the OTP
 * option leads to the auto-login fragment. requestOtp returns the dialog with six digit fields,
 * and typeOtp fills and submits it. The expected code is read from the test server after it was
 * requested.
 */
package com.fentalin.jullundurclub.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.AutoLoginFragment;
import com.fentalin.jullundurclub.view.fragment.MemberLoginFragment;
import com.fentalin.jullundurclub.view.fragment.MemberProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login by the member's OTP, and the drawer's automatic login by the verified number. */
public class OtpLoginTest extends ClubAppTest {

    /** The OTP screen, reached from the login screen that the drawer shows for a number that is no member's. */
    private static MainActivity otpScreen() {
        MainActivity activity = openVerified("9000000017");
        drawer(activity, R.id.member_login_drawer);
        await(() -> shown(activity) instanceof MemberLoginFragment);
        click(activity.findViewById(R.id.loginUsingOtp));
        assertTrue(shown(activity) instanceof AutoLoginFragment);
        return activity;
    }

    /** Asks for the OTP of this mobile number: the OTP dialog. */
    private static Dialog requestOtp(MainActivity activity, String mobile) {
        ((EditText) activity.findViewById(R.id.edt_mobileNo)).setText(mobile);
        click(activity.findViewById(R.id.btn_verifyMobile));
        // Waits until the latest dialog is the OTP one, recognised by its first digit field, since
        // another dialog can be latest before the reply arrives.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_1) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Puts one character into each digit field in order, then presses verify. A shorter code
     * leaves the later fields untouched, and a code longer than six would index past the array.
     */
    private static void typeOtp(Dialog dialog, String code) {
        int[] digits = {R.id.edt_1, R.id.edt_2, R.id.edt_3, R.id.edt_4, R.id.edt_5, R.id.edt_6};
        for (int i = 0; i < code.length(); i++) {
            ((EditText) dialog.findViewById(digits[i])).setText(code.substring(i, i + 1));
        }
        click(dialog.findViewById(R.id.btn_verifyMobile));
    }

    private static String name(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.nameTV)).getText().toString();
    }

    @Test
    public void theMembersOtpLogsInToTheProfile() {
        MainActivity activity = otpScreen();
        typeOtp(requestOtp(activity, "9812345678"), server.lastOtp("9812345678"));
        // Waits for both the profile and a non-empty name, because the name is filled after the
        // fragment shows.
        await(() -> shown(activity) instanceof MemberProfileFragment && name(activity).length() > 0);
        // The double space is part of the name as displayed.
        assertEquals("Kavita  Sharma", name(activity));
    }

    @Test
    public void theDrawerLogsInByTheVerifiedNumber() {
        MainActivity activity = openVerified("9876543210");
        drawer(activity, R.id.member_login_drawer);
        await(() -> shown(activity) instanceof MemberProfileFragment && name(activity).length() > 0);
        assertEquals("Arjun Singh Mehra", name(activity));
    }

    @Test
    public void noOtpForAnEmptyOrUnknownMobile() {
        MainActivity activity = otpScreen();
        // Verify with an empty field is checked at once, so the toast is asserted without waiting.
        click(activity.findViewById(R.id.btn_verifyMobile));
        assertEquals("Please enter Registered Mobile No or Member Id", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_mobileNo)).setText("9000000099");
        click(activity.findViewById(R.id.btn_verifyMobile));
        await(() -> "No member with this Member Id or Mobile No".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aShortOrWrongOtpIsRefused() {
        MainActivity activity = otpScreen();
        Dialog dialog = requestOtp(activity, "9876543210");
        String otp = server.lastOtp("9876543210");
        // Five digits bring the enter-OTP prompt. The five right digits plus a changed last digit
        // are always wrong: a code ending in 0 gets 1, any other ending gets 0.
        typeOtp(dialog, otp.substring(0, 5));
        assertEquals(activity.getString(R.string.enter_otp), ShadowToast.getTextOfLatestToast());
        typeOtp(dialog, otp.substring(0, 5) + (otp.endsWith("0") ? "1" : "0"));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // Neither attempt leaves the auto-login screen.
        assertTrue(shown(activity) instanceof AutoLoginFragment);
    }
}
