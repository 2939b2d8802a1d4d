/*
 * Runs the app's launcher activity the way the home screen starts it and walks the OTP flow
 * against the test server. Each test sends the number, waits for the OTP field and submits a code.
 * assertRegistered checks the hand-off: MainActivity started, the launcher finishing, a numeric
 * user id saved, and the new activity opening on Home. The refusal test takes one launcher through
 * several bad inputs in a row.
 */
package com.fentalin.jullundurclub.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The launcher verifies the phone number by OTP, registers the device and opens MainActivity. */
public class PhoneVerificationTest extends ClubAppTest {

    /** The launcher activity from the manifest, started as the home screen starts it. */
    private static Activity launch() throws ClassNotFoundException {
        // The launcher is found through the package manager instead of by name, so the test
        // follows whatever the manifest declares, and the first match is used.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        ResolveInfo info = context().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // The same launcher intent is passed in, as the home screen would deliver it, and setup
        // takes the activity up to resumed.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
    }

    private static void sendOtp(Activity activity, String number) {
        ((EditText) activity.findViewById(R.id.phonenumberEdit)).setText(number);
        click(activity.findViewById(R.id.sendConfCodeBtn));
    }

    private static void submit(Activity activity, String otp) {
        ((EditText) activity.findViewById(R.id.otpEdit)).setText(otp);
        click(activity.findViewById(R.id.submit_button));
    }

    /** Registration done: MainActivity started on Home, with the server's user id stored. */
    private static void assertRegistered(Activity activity) {
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity below,
        // which removes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // matches("\\d+") rejects the empty default, so a missing user_id fails; the server hands
        // out numeric ids from 101 upward.
        assertTrue(context().getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("user_id", "").matches("\\d+"));
        // The recorded intent starts MainActivity, to confirm that the hand-off opens on Home.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void numberVerifiedByOtpRegistersAndOpensMain() throws Exception {
        Activity activity = launch();
        sendOtp(activity, "9811100001");
        await(() -> activity.findViewById(R.id.otplayout).getVisibility() == View.VISIBLE);
        // The code is read back from the server, which keeps the last code it issued for each
        // number.
        submit(activity, server.lastOtp("9811100001"));
        assertRegistered(activity);
    }

    @Test
    public void fixedTestNumberRegistersWithFixedCode() throws Exception {
        Activity activity = launch();
        sendOtp(activity, "9000000000");
        await(() -> activity.findViewById(R.id.otplayout).getVisibility() == View.VISIBLE);
        // 000000 is never a code the server's generator gives, since its codes run from 100000 to
        // 999999.
        submit(activity, "000000");
        assertRegistered(activity);
    }

    @Test
    public void emptyNumberWrongOtpAndShortOtpAreRefused() throws Exception {
        Activity activity = launch();
        // An empty number must be refused, and the OTP layout must stay hidden.
        sendOtp(activity, "");
        await(() -> "Invalid mobile number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.otplayout).getVisibility());

        sendOtp(activity, "9811100002");
        await(() -> activity.findViewById(R.id.otplayout).getVisibility() == View.VISIBLE);
        // Five digits get a field error on the OTP box.
        submit(activity, "12345");
        assertEquals("Please edit 6 digits otp", ((EditText) activity.findViewById(R.id.otpEdit)).getError().toString());
        String otp = server.lastOtp("9811100002");
        // The code is sure to be wrong: 111111 is used, or 222222 when the real code happens to be
        // 111111.
        submit(activity, otp.equals("111111") ? "222222" : "111111");
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // After all the refusals, no activity may have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
