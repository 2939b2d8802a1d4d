/*
 * Logs a member in, then answers the logout confirmation dialog. Confirming empties the stored
 * member code and shows the login screen; cancelling keeps the profile and the code. A third test
 * saves a verified number and push token before opening, and shows that both outlive logout, so
 * the drawer brings the profile back.
 */
package com.fentalin.jullundurclub.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.MemberLoginFragment;
import com.fentalin.jullundurclub.view.fragment.MemberProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Logout asks, ends the member's session and shows the login screen. */
public class LogoutTest extends ClubAppTest {

    /**
     * Clicks the activity's logout control, requires the latest alert dialog to be showing, then
     * presses the given dialog button.
     */
    private static void logout(MainActivity activity, int button) {
        click(activity.logout);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        click(ask.getButton(button));
    }

    @Test
    public void logoutEndsTheSessionAndShowsTheLoginScreen() {
        MainActivity activity = openMain("101");
        loginMember(activity, "1001", "secret1");
        logout(activity, Dialog.BUTTON_POSITIVE);
        assertTrue(shown(activity) instanceof MemberLoginFragment);
        // The stored member code itself is emptied, not only the screen changed.
        assertEquals("", Singleton.getinstance().getValue(context(), "MEMCODE"));
        drawer(activity, R.id.member_login_drawer);
        // Opening the member entry again must still reach the login screen, so the session really
        // is gone.
        await(() -> shown(activity) instanceof MemberLoginFragment);
    }

    @Test
    public void logoutCancelledKeepsTheSession() {
        MainActivity activity = openMain("101");
        loginMember(activity, "1001", "secret1");
        logout(activity, Dialog.BUTTON_NEGATIVE);
        assertTrue(shown(activity) instanceof MemberProfileFragment);
        assertEquals("1001", Singleton.getinstance().getValue(context(), "MEMCODE"));
    }

    @Test
    public void theVerifiedNumberAndTokenOutliveTheLogout() {
        // The verified number and token are saved before the activity opens, so the app starts
        // with them.
        Singleton.getinstance().saveAuthenticatedNumber(context(), "+919876543210");
        Singleton.getinstance().saveToken(context(), "push-token-1");
        MainActivity activity = openMain("101");
        drawer(activity, R.id.member_login_drawer);
        await(() -> shown(activity) instanceof MemberProfileFragment);
        logout(activity, Dialog.BUTTON_POSITIVE);
        assertEquals("push-token-1", Singleton.getinstance().getToken(context()));
        drawer(activity, R.id.member_login_drawer);
        // Through the drawer again, the profile returns with the member's name, reached by the
        // verified number that survived logout.
        await(() -> shown(activity) instanceof MemberProfileFragment
                && ((TextView) activity.findViewById(R.id.nameTV)).getText().toString().equals("Arjun Singh Mehra"));
    }
}
