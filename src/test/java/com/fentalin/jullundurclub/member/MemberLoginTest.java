/*
 * Tests the member login screen reached from the drawer. A good login opens the profile and
 * registers the device with the test server; the server's device map is read by reflection to
 * check what was sent. The forgotten-password flow shows the password in a dialog, empty fields
 * get field errors, and server refusals appear as toasts.
 */
package com.fentalin.jullundurclub.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.MemberLoginFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Member login with member id and password; the forgotten password shown in a dialog. */
public class MemberLoginTest extends ClubAppTest {

    /** The login screen, reached by the drawer on a device whose verified number is no member's. */
    private static MainActivity loginScreen() {
        // The drawer stops at the login screen here because this verified number belongs to no
        // member.
        MainActivity activity = openVerified("9000000016");
        drawer(activity, R.id.member_login_drawer);
        await(() -> shown(activity) instanceof MemberLoginFragment);
        return activity;
    }

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginShowsTheProfileAndRegistersTheVerifiedNumberTokenAndAndroidId() {
        // Token and Android ID are set before the activity opens, so the registration sent at
        // login carries both.
        Singleton.getinstance().saveToken(context(), "token-16");
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "android-16");
        MainActivity activity = openVerified("9000000016");
        loginMember(activity, "1001", "secret1");
        assertEquals("Arjun Singh Mehra", ((TextView) activity.findViewById(R.id.nameTV)).getText().toString());
        // Reads the server's device map, keyed by verified number. The entry must hold the push
        // token as device_id, the member code and the Android ID.
        Map<String, JsonObject> devices = ReflectionHelpers.getField(server, "devices");
        JsonObject device = devices.get("9000000016");
        assertEquals("token-16", device.get("device_id").getAsString());
        assertEquals("1001", device.get("member_code").getAsString());
        assertEquals("android-16", device.get("android_id").getAsString());
    }

    @Test
    public void forgotPasswordShowsThePasswordWhenIdAndMobileMatch() {
        MainActivity activity = loginScreen();
        // The forgot-password link first shows a dialog, dismissed here. After it, the login
        // button sends member id and mobile, and the reply opens a dialog holding the password.
        click(activity.findViewById(R.id.forgot_password_login));
        ShadowDialog.getLatestDialog().dismiss();
        type(activity, R.id.username_login, "1001");
        type(activity, R.id.phone_login, "9876543210");
        click(activity.findViewById(R.id.login_btn));
        // Waits for the dialog that has the password field, since another dialog may be latest
        // until the reply arrives.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_password) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("secret1", ((TextView) dialog.findViewById(R.id.text_password)).getText().toString());
    }

    @Test
    public void emptyMemberIdOrPasswordIsRefused() {
        MainActivity activity = loginScreen();
        EditText memberId = activity.findViewById(R.id.username_login);
        EditText password = activity.findViewById(R.id.password_login);
        // An empty form sets an error on the member id. With the id typed, a second click sets one
        // on the password, and the screen stays on login throughout.
        click(activity.findViewById(R.id.login_btn));
        assertNotNull(memberId.getError());
        type(activity, R.id.username_login, "1001");
        click(activity.findViewById(R.id.login_btn));
        assertNotNull(password.getError());
        assertTrue(shown(activity) instanceof MemberLoginFragment);
    }

    @Test
    public void theServersRefusalIsShown() {
        MainActivity activity = loginScreen();
        type(activity, R.id.username_login, "1001");
        type(activity, R.id.password_login, "wrong");
        click(activity.findViewById(R.id.login_btn));
        // A wrong password brings the server's message as a toast, and the login screen stays.
        await(() -> "Invalid Member Id or Password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(activity) instanceof MemberLoginFragment);
        // The same forgot-password flow with a mobile that does not match the id gives the
        // mismatch toast.
        click(activity.findViewById(R.id.forgot_password_login));
        ShadowDialog.getLatestDialog().dismiss();
        type(activity, R.id.phone_login, "9812345678");
        click(activity.findViewById(R.id.login_btn));
        await(() -> "Member Id and Mobile No do not match".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A registration that the server refuses (no verified number to register) is shown, and no profile opens. */
    @Test
    public void aRefusedRegistrationIsShownAndNoProfileOpens() {
        // This registration leaves no verified number to register, so the server refuses the
        // device and its message is toasted instead of opening the profile.
        MainActivity activity = openMain(register("9000000017"));
        drawer(activity, R.id.member_login_drawer);
        await(() -> shown(activity) instanceof MemberLoginFragment);
        type(activity, R.id.username_login, "1001");
        type(activity, R.id.password_login, "secret1");
        click(activity.findViewById(R.id.login_btn));
        await(() -> "Phone number is required".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(activity) instanceof MemberLoginFragment);
    }
}
