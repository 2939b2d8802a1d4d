/*
 * Starts MainActivity with no store present, so the update check fails, and reads that failure
 * back from Robolectric's captured log.
 */
package com.fentalin.jullundurclub.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.HomeFragment;
import com.google.android.play.core.install.InstallException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The in-app update check runs on Play's real library; without a store its failure is only logged. */
public class UpdateCheckTest extends ClubAppTest {

    @Test
    public void updateCheckFailureWithoutStoreIsOnlyLogged() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first entry under the activity's log tag must be an error with Play Core's
        // InstallException attached.
        await(() -> !ShadowLog.getLogsForTag("MainActivityyy").isEmpty());
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("MainActivityyy").get(0);
        assertEquals(Log.ERROR, log.type);
        assertEquals("Failed to check for updates", log.msg);
        assertTrue(log.throwable instanceof InstallException);

        // A pause and resume after the failure must leave the activity open on Home.
        MainActivity activity = controller.pause().resume().get();
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
