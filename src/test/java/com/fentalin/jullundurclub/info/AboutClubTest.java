/*
 * Robolectric tests for the About Club section, whose tiles are picked by position: 0 opens
 * Management, 1 Past Luminaries, 3 Contact Us and 4 History. The tests check the server content on
 * each page, the dial and mail intents from Contact Us, and the offline layout with its retry
 * button. They also show that Contact Us keeps its details once loaded. One test points the app at
 * a port with no listener through the club.server system property and restores it afterwards. The
 * last two feed non-JSON replies and replies held back until after the page is left, using a latch
 * the test counts down.
 */
package com.fentalin.jullundurclub.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.AboutClubFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;

/** About Club's Management, Past Luminaries, History and Contact Us. */
public class AboutClubTest extends ClubAppTest {

    /**
     * Calls shown before the click and again after it; the second result is the page that tile i
     * opened.
     */
    private static Fragment tile(MainActivity main, int i) {
        shown(main);
        click(row(main.findViewById(R.id.recyclerViewAboutClub), i));
        return shown(main);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutClubShowsBoardFoundersHistoryAndContacts() {
        MainActivity main = openMain(register("9811100001"));
        drawer(main, R.id.about_drawer);

        tile(main, 0);
        assertTrue(html(main.findViewById(R.id.boardManagementDescription)).contains("Managing Committee"));
        RecyclerView board = main.findViewById(R.id.recyclerViewBoardManagement);
        // Management lists three board members, and the first row's designation is President.
        assertEquals(3, board.getAdapter().getItemCount());
        assertEquals("President", ((TextView) row(board, 0).findViewById(R.id.memberDesignation)).getText().toString());
        main.onBackPressed();

        tile(main, 1);
        assertTrue(html(main.findViewById(R.id.founderMembersDiscription)).contains("founded the club"));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recyclerViewFounderMembers)).getAdapter().getItemCount());
        main.onBackPressed();

        tile(main, 4);
        assertTrue(html(main.findViewById(R.id.historyDescription)).contains("old hall still stands"));
        assertEquals(2, slides(main.findViewById(R.id.slider_history)).size());
        // Tapping slide 1 of the history slider opens a slideshow on that same item.
        clickSlide(main.findViewById(R.id.slider_history), 1);
        assertEquals(1, slideshow(main).getCurrentItem());
        main.onBackPressed();
        // One back press from the slideshow is expected to land on About Club again.
        assertTrue(shown(main) instanceof AboutClubFragment);

        tile(main, 3);
        // The address arrives asynchronously, so the test polls for it before reading the other
        // contact fields.
        await(() -> text(main, R.id.clubAddress).startsWith("Jullundur Club, Club Road"));
        assertEquals("Reception - 0181-2000001", text(main, R.id.firstPerson));
        click(main.findViewById(R.id.clubPhoneNumber));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial URI carries both club numbers joined by a space, just as the view holds them.
        assertEquals("tel:0181-2000001 0181-2000002", call.getDataString());
        click(main.findViewById(R.id.thirdPerson));
        assertEquals("tel:0181-2000004", shadowOf(main).getNextStartedActivity().getDataString());
        click(main.findViewById(R.id.clubEmailAddress));
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:info@members-club.example", mail.getDataString());
        main.onBackPressed();
        assertTrue(shown(main) instanceof AboutClubFragment);
    }

    @Test
    public void offlinePagesRetryAndContactUsKeepsItsDetails() {
        MainActivity main = openMain(register("9811100002"));
        drawer(main, R.id.about_drawer);
        // Parallel arrays: tiles[i] is a tile position and texts[i] is the description view that
        // page fills.
        int[] tiles = {0, 1, 4};
        int[] texts = {R.id.boardManagementDescription, R.id.founderMembersDiscription, R.id.historyDescription};
        for (int i = 0; i < tiles.length; i++) {
            // Going offline before the tile opens makes the page show its no-internet layout
            // instead of content.
            offline();
            View page = tile(main, tiles[i]).getView();
            assertEquals(View.VISIBLE, page.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
            online();
            click(page.findViewById(R.id.retryBtn));
            // After retrying online, the description holds HTML with at least one closed
            // paragraph.
            assertTrue(html(main.findViewById(texts[i])).contains("</p>"));
            main.onBackPressed();
        }

        // Contact Us offline on its first visit shows only the no-internet snackbar and leaves the
        // address empty.
        offline();
        tile(main, 3);
        assertEquals(main.getString(R.string.dialog_message_no_internet), snackbar(main));
        assertEquals("", text(main, R.id.clubAddress));
        main.onBackPressed();
        online();
        tile(main, 3);
        await(() -> !text(main, R.id.clubAddress).isEmpty());
        main.onBackPressed();
        // After one online load, opening Contact Us offline still shows the address, so the
        // details are kept from the earlier load.
        offline();
        tile(main, 3);
        assertTrue(text(main, R.id.clubAddress).startsWith("Jullundur Club, Club Road"));
    }

    /** History and Gymnasium, when the club server can't be reached: the loading dialog goes with the snackbar. */
    @Test
    public void anUnreachableServerHidesTheLoadingOfHistoryAndGymnasium() throws IOException {
        MainActivity main = openMain(register("9811100003"));
        int closedPort;
        // Binding port 0 gets a free port from the system; closing the socket at once leaves that
        // port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The finally block restores the test server's URL, so later tests are not sent to the
        // dead port.
        System.setProperty("club.server", "http://127.0.0.1:" + closedPort);
        try {
            drawer(main, R.id.about_drawer);
            tile(main, 4);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof ProgressDialog);
            // The loading dialog must be dismissed when the request fails, not left on screen
            // behind the error snackbar.
            await(() -> !loading.isShowing());
            assertEquals(main.getString(R.string.dialog_message_internet_err), snackbar(main));

            drawer(main, R.id.facilities_drawer);
            shown(main);
            // Row 5 of the recreations list is the Gymnasium page named in the test's description.
            click(row(main.findViewById(R.id.recyclerViewRecreations), 5));
            Dialog gymLoading = ShadowDialog.getLatestDialog();
            // A new progress dialog proves Gymnasium started its own request rather than reusing
            // History's dialog.
            assertTrue(gymLoading instanceof ProgressDialog && gymLoading != loading);
            await(() -> !gymLoading.isShowing());
        } finally {
            System.setProperty("club.server", server.url());
        }
    }

    /** Management: a reply that is not JSON shows the no-data text; a reply or failure after leaving is let go. */
    @Test
    public void managementTakesABadReplyAndOneAfterLeaving() throws Exception {
        MainActivity main = openMain(register("9811100004"));
        drawer(main, R.id.about_drawer);
        badAndLateReplies(main, 0);
    }

    /** Past Luminaries and History, as Management. */
    @Test
    public void pastLuminariesAndHistoryTakeABadReplyAndOneAfterLeaving() throws Exception {
        MainActivity main = openMain(register("9811100005"));
        drawer(main, R.id.about_drawer);
        badAndLateReplies(main, 1);
        badAndLateReplies(main, 4);
    }

    private static void badAndLateReplies(MainActivity main, int tile) throws Exception {
        // A latch already at zero holds nothing back, so the HTML body with status 200 arrives at
        // once and the page must show its no-data text.
        try (AutoCloseable page = answering(new CountDownLatch(0), 200, "<html><body>Service Unavailable</body></html>")) {
            View view = tile(main, tile).getView();
            await(() -> view.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
            main.onBackPressed();
        }
        // Both a 200 reply and a 500 failure are checked for the late case.
        for (int code : new int[]{200, 500}) {
            // With a count of 1 the reply is held back until the test counts down, which happens
            // only after the page has been left.
            CountDownLatch gate = new CountDownLatch(1);
            try (AutoCloseable late = answering(gate, code, "{\"status\":\"false\"}")) {
                tile(main, tile);
                Dialog loading = ShadowDialog.getLatestDialog();
                main.onBackPressed();
                assertTrue(shown(main) instanceof AboutClubFragment);
                gate.countDown();
                // The late reply must still close the page's loading dialog while About Club is
                // showing, and nothing may fail.
                await(() -> !loading.isShowing());
            }
        }
    }
}
