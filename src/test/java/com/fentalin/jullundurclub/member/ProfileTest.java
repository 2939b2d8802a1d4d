/*
 * Opens the member profile by the drawer's login with a verified number. It checks name, category,
 * id, the balance text with its Dr. or Cr. prefix, and the photo set through Picasso. It also
 * covers offline use with and without a cached profile.
 */
package com.fentalin.jullundurclub.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.MemberProfileFragment;

import org.junit.Test;

/** The member's profile with name, category, id, photo and balance; cached for offline. */
public class ProfileTest extends ClubAppTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The drawer's login by the verified number of this member, until the profile shows the name and balance. */
    private static MainActivity profile(String mobile) {
        MainActivity activity = openVerified(mobile);
        drawer(activity, R.id.member_login_drawer);
        // Name and balance are filled after the fragment shows, so both are awaited along with the
        // fragment.
        await(() -> shown(activity) instanceof MemberProfileFragment && text(activity, R.id.nameTV).length() > 0
                && text(activity, R.id.balanceTV).startsWith("Balance:"));
        return activity;
    }

    @Test
    public void theProfileShowsTheMemberAndTheBalanceDue() {
        MainActivity activity = profile("9876543210");
        assertEquals("Arjun Singh Mehra", text(activity, R.id.nameTV));
        assertEquals("Category: Life Member", text(activity, R.id.categoryTV));
        assertEquals("Member ID: 1001", text(activity, R.id.memberIdTV));
        // A balance due reads Dr. and a credit reads Cr., with no space after the colon.
        assertEquals("Balance:Dr. 4830.0", text(activity, R.id.balanceTV));
        ImageView photo = activity.findViewById(R.id.profile_image);
        // Polls until the image holds Picasso's own drawable class, that is, until Picasso has set
        // the photo.
        await(() -> {
            SystemClock.sleep(250); // lets Picasso's batched delivery fall due
            return photo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
    }

    /** A member logged in whose profile never came (its request failed), opening the profile offline. */
    @Test
    public void offlineWithNoProfileYetTheProfileOpensAndItsTilesWaitForIt() {
        // Only the member code is stored and no profile, like a login whose profile request
        // failed.
        Singleton.getinstance().saveValue(context(), "MEMCODE", "1001");
        MainActivity activity = openMain("101");
        offline();
        drawer(activity, R.id.member_login_drawer);
        assertTrue(shown(activity) instanceof MemberProfileFragment);
        // Pairs of grid id and position: tiles 0 and 2 of the first grid and tile 0 of the second.
        // Each must stay on the profile and show the no-internet snackbar.
        int[][] tiles = {{R.id.recyclerViewMenu, 0}, {R.id.recyclerViewMenu, 2}, {R.id.recyclerViewMenuTwo, 0}};
        for (int[] tile : tiles) {
            RecyclerView menu = activity.findViewById(tile[0]);
            click(menu.findViewHolderForAdapterPosition(tile[1]).itemView);
            assertTrue(shown(activity) instanceof MemberProfileFragment);
            assertEquals(activity.getString(R.string.dialog_message_internet_err), snackbar(activity));
        }
    }

    @Test
    public void offlineTheCachedProfileAndCreditBalanceAreShown() {
        MainActivity activity = profile("9812345678");
        assertEquals("Balance:Cr. 920.0", text(activity, R.id.balanceTV));
        offline();
        // The app icon leaves the profile, so the drawer opens it afresh offline and it must come
        // from the cache.
        click(activity.findViewById(R.id.icon_app));
        drawer(activity, R.id.member_login_drawer);
        assertEquals("Kavita  Sharma", text(activity, R.id.nameTV));
        assertEquals("Member ID: 1002", text(activity, R.id.memberIdTV));
        assertEquals("Balance:Cr. 920.0", text(activity, R.id.balanceTV));
    }
}
