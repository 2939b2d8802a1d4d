/*
 * Drives MainActivity through each way of logging in, then reads back the member's QR dialog.
 * After a login, assertQrCode taps the toolbar icon and checks the name and member-id labels. It
 * also decodes the dialog's bitmap with ZXing and compares the payload with the expected code. The
 * second test runs a drawer login and then an OTP login in one activity, logging out in between,
 * so the dialog must follow the member logged in now and not the first one.
 */
package com.fentalin.jullundurclub.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.AutoLoginFragment;
import com.fentalin.jullundurclub.view.fragment.MemberProfileFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The toolbar's QR icon shows the logged-in member's code, whichever way the member logged in. */
public class QrCodeTest extends ClubAppTest {

    /** Taps the QR icon; asserts the dialog's texts and that its QR image encodes the member's code. */
    private static void assertQrCode(MainActivity activity, String memberId, String name) throws Exception {
        click(activity.iv_qrcode);
        // The dialog the tap opened is taken as the newest one Robolectric has recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(name, ((TextView) dialog.findViewById(R.id.memberName)).getText().toString());
        assertEquals("Member ID: " + memberId, ((TextView) dialog.findViewById(R.id.memberCode)).getText().toString());
        // The image is read as a Bitmap through its BitmapDrawable, so a drawable of any other
        // type fails this cast and with it the test.
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.qrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills the array row by row with ARGB ints, using the width as the stride,
        // which is the layout RGBLuminanceSource reads.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // ZXing's decode throws when it finds no readable QR code, so a blank or damaged image
        // fails here; the decoded text must be the bare member id, without the "Member ID: "
        // prefix that the label shows.
        assertEquals(memberId, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        dialog.dismiss();
    }

    @Test
    public void qrCodeHoldsTheMembersCodeAfterPasswordLogin() throws Exception {
        MainActivity activity = openMain("101");
        loginMember(activity, "1001", "secret1");
        assertQrCode(activity, "1001", "Arjun Singh Mehra");
    }

    @Test
    public void qrCodeHoldsTheMembersCodeAfterDrawerAndOtpLogins() throws Exception {
        // A verified number is stored before the activity opens, and the test then types no
        // password before it waits for the profile.
        Singleton.getinstance().saveAuthenticatedNumber(context(), "+919876543210");
        MainActivity activity = openMain("101");
        drawer(activity, R.id.member_login_drawer);
        // The wait needs a non-empty name as well as the fragment, so the member's data is on
        // screen before the dialog is checked.
        await(() -> shown(activity) instanceof MemberProfileFragment
                && ((TextView) activity.findViewById(R.id.nameTV)).length() > 0);
        assertQrCode(activity, "1001", "Arjun Singh Mehra");

        // Logout takes effect only after its confirm dialog's positive button, and only then is
        // the OTP login button reachable.
        click(activity.logout);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE));
        click(activity.findViewById(R.id.loginUsingOtp));
        assertEquals(AutoLoginFragment.class, shown(activity).getClass());
        ((EditText) activity.findViewById(R.id.memIdET)).setText("1002");
        click(activity.findViewById(R.id.btn_verifyMobile));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_1) != null);
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        // The code is looked up by member 1002's mobile number, not by the id typed, because the
        // server keeps each code it issues under the phone number.
        String otp = server.lastOtp("9812345678");
        // The code goes one digit per box: a code 482913 puts 4 in edt_1 and 3 in edt_6, so the
        // code must have exactly six digits.
        int[] digits = {R.id.edt_1, R.id.edt_2, R.id.edt_3, R.id.edt_4, R.id.edt_5, R.id.edt_6};
        for (int i = 0; i < 6; i++) {
            ((EditText) otpDialog.findViewById(digits[i])).setText(otp.substring(i, i + 1));
        }
        click(otpDialog.findViewById(R.id.btn_verifyMobile));
        await(() -> shown(activity) instanceof MemberProfileFragment
                && ((TextView) activity.findViewById(R.id.nameTV)).length() > 0);
        // The expected name is compared exactly, with its double space.
        assertQrCode(activity, "1002", "Kavita  Sharma");
    }

    @Test
    public void qrIconWithoutASavedCodeOpensNoDialog() {
        MainActivity activity = openMain("101");
        // The latest dialog is captured before the tap, since an earlier dialog or none may
        // already be recorded; assertSame then shows the tap added no dialog, whether that value
        // is null or not.
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity.iv_qrcode);
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
