/*
 * Exercises MainActivity's back handling through onBackPressed, idling the main looper after each
 * press so that toasts and fragment changes are done before the checks. One test walks through the
 * exit gesture with Robolectric's clock. The other follows the back targets from the Sports screen
 * and from a screen opened by a notification intent.
 */
package com.fentalin.jullundurclub.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.model.notificationmodel.NotificationListData;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.HomeFragment;
import com.fentalin.jullundurclub.view.fragment.NotificationDescriptionFragment;
import com.fentalin.jullundurclub.view.fragment.NotificationListFragment;
import com.fentalin.jullundurclub.view.fragment.SportsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Back on Home exits only when pressed twice within two seconds; other screens go to their own back target. */
public class BackTest extends ClubAppTest {

    private static void back(MainActivity activity) {
        activity.onBackPressed();
        // Idling runs the work that the press posted to the main thread; without it the checks
        // could see the state from before the press.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doubleBackOnHomeExits() {
        MainActivity activity = openMain("");
        back(activity);
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Moving the clock on 2100 ms, past the two-second window, makes the next press count as a
        // first press again, so it must not finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(activity);
        assertFalse(activity.isFinishing());
        back(activity);
        // This press comes right after the one before, inside the window, so the activity
        // finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesToEachScreensOwnTarget() {
        MainActivity activity = openMain("");
        click(activity.findViewById(R.id.content_hamburger));
        drawer(activity, R.id.sports_drawer);
        assertTrue(shown(activity) instanceof SportsFragment);
        back(activity);
        assertTrue(shown(activity) instanceof HomeFragment);

        NotificationListData data = new NotificationListData();
        data.setId("1");
        data.setSubject("Subject");
        data.setMsg("Message");
        data.setFilename(new ArrayList<>());
        // A second MainActivity, started with a notificationData extra, opens straight on that
        // notification's description; back then steps to the list and only after that to Home.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra("notificationData", data)).setup().get();
        assertTrue(shown(opened) instanceof NotificationDescriptionFragment);
        back(opened);
        assertTrue(shown(opened) instanceof NotificationListFragment);
        back(opened);
        assertTrue(shown(opened) instanceof HomeFragment);
    }
}
