/*
 * Robolectric tests for the unread-notification count, which shows both on the toolbar and on the
 * launcher badge broadcast. They also cover the notification list, where opening a row marks it
 * read and swiping a row deletes it after a confirmation dialog, and push messages handed to the
 * Firebase messaging service. Three of the tests register a distinct phone number, so each starts
 * from its own server-side notification state. The helpers open the list and wait until the
 * adapter and its laid-out rows match the expected count; swipeAndDelete builds the touch gesture
 * by hand. One test changes server state through the web endpoints, leaving the app showing a row
 * the server no longer has.
 */
package com.fentalin.jullundurclub.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.fcm.MyFirebaseMessagingService;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.activity.PhoneAuthenticationActivity;
import com.fentalin.jullundurclub.view.fragment.NotificationDescriptionFragment;
import com.fentalin.jullundurclub.view.fragment.NotificationListFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The toolbar badge, the notifications list (read, swipe and delete), push messages. */
public class NotificationsTest extends ClubAppTest {

    /** A device registered for this phone on the server; new users get the shared notifications, two unread. */
    private static MainActivity openRegistered(String phone) throws IOException {
        return openMain(register(phone));
    }

    /**
     * Reads a page under /web/ on the test server and parses the whole body as one JSON object;
     * try-with-resources closes the stream, and a body that is not a JSON object throws and fails
     * the test.
     */
    private static JsonObject get(String page) throws IOException {
        try (InputStream in = new URL(server.url() + "/web/" + page).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static TextView badge(MainActivity activity) {
        return activity.findViewById(R.id.notification_count);
    }

    private static RecyclerView openList(MainActivity activity, int rows) {
        click(activity.findViewById(R.id.notificationList));
        assertTrue(shown(activity) instanceof NotificationListFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerViewNotificationList);
        // The wait needs both the adapter count and the RecyclerView's child count to equal rows,
        // so the rows are laid out and findViewHolderForAdapterPosition returns a holder for the
        // positions used afterwards.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** Swipes a row left to reveal its delete view, taps it and answers the confirmation with yes. */
    private static void swipeAndDelete(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // All four events share one down time t, at the row's vertical middle; x moves 300 to 260
        // to 100, a 200-pixel leftward drag, and ends with ACTION_UP.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 260}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], y, 0));
        }
        // A negative translation of the row's foreground layout shows the swipe actually slid it
        // aside before the trash view is tapped.
        assertTrue(row.findViewById(R.id.RelativeLayout1).getTranslationX() < 0);
        click(row.findViewById(R.id.ll_trash));
        // The latest dialog is the confirmation opened by the trash tap.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn));
    }

    @Test
    public void badgeShowsUnreadCountOnToolbarAndLauncher() throws IOException {
        MainActivity activity = openRegistered("9811200001");
        // The badge becomes visible only after the unread count arrives, so the test waits for
        // that before reading the text.
        await(() -> badge(activity).getVisibility() == View.VISIBLE);
        assertEquals("2", badge(activity).getText().toString());
        // Searches every broadcast the application sent for the launcher badge-count action; get()
        // fails the test if none was sent.
        Intent launcherBadge = shadowOf(activity.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).findFirst().get();
        assertEquals(2, launcherBadge.getIntExtra("badge_count", -1));
        assertEquals(PhoneAuthenticationActivity.class.getName(), launcherBadge.getStringExtra("badge_count_class_name"));
    }

    @Test
    public void openingMarksReadAndSwipeDeleteRemoves() throws IOException {
        MainActivity activity = openRegistered("9811200002");
        await(() -> "2".contentEquals(badge(activity).getText()));
        // Three rows against a count of two means one of the registered user's notifications
        // starts out read.
        RecyclerView list = openList(activity, 3);
        // Tapping row 1's foreground layout opens its description; the badge then falls from 2 to
        // 1, so that row was unread.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RelativeLayout1));
        assertTrue(shown(activity) instanceof NotificationDescriptionFragment);
        assertEquals("Holi celebrations", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        await(() -> "1".contentEquals(badge(activity).getText()));

        // Reopening from the description still gives three rows, so reading a notification does
        // not remove it.
        list = openList(activity, 3);
        // Row 2 must be the other unread one: deleting it takes the badge from 1 to hidden and the
        // adapter from 3 rows to 2.
        swipeAndDelete(list, 2);
        await(() -> badge(activity).getVisibility() == View.GONE);
        assertEquals("Notification deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void deletingANotificationGoneFromTheServerKeepsTheRow() throws IOException {
        MainActivity activity = openRegistered("9811200003");
        RecyclerView list = openList(activity, 3);
        // The user id comes from the app's notdel preferences, so the server request below lists
        // the same user's notifications.
        String userId = context().getSharedPreferences("notdel", Context.MODE_PRIVATE).getString("user_id", "");
        // The first notification in the server's list is deleted directly, behind the app's back;
        // the list loaded earlier still shows it, and the test expects it to be row 0.
        String id = get("getallnotification.php?user_id=" + userId).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        get("delete_notification.php?notification_id=" + id);
        swipeAndDelete(list, 0);
        await(() -> "No such notification".equals(ShadowToast.getTextOfLatestToast()));
        // The server's refusal is shown as a toast and the row stays, so the adapter keeps all
        // three items.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void pushMessageShowsNotificationThatOpensItsDescription() {
        String picture = server.url() + "/img/slide1.png";
        // setupService creates the service and runs its onCreate before messages are delivered.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A text-tagged message with notify_id 7; the assertions below show that the notify_id
        // becomes the posted notification's id.
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("tag", "text").addData("notify_id", "7")
                .addData("title", "Club closed").addData("message", "Closed on Monday.").build());
        // An image-tagged message whose icon is the picture URL wrapped in square brackets.
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("tag", "image").addData("notify_id", "8")
                .addData("title", "New photos").addData("message", "See the lawns.").addData("icon", "[" + picture + "]").build());

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification text = shadowOf(manager).getNotification(7);
        assertEquals("Club closed", text.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Notification image = shadowOf(manager).getNotification(8);
        // Only the image message is checked for a picture bitmap in its extras.
        assertNotNull(image.extras.getParcelable(Notification.EXTRA_PICTURE));

        // Each notification's content intent is replayed as the launch intent of a new
        // MainActivity, which must open straight on the description screen showing that
        // notification's text.
        for (Notification notification : List.of(text, image)) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
            assertTrue(shown(activity) instanceof NotificationDescriptionFragment);
            assertEquals(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
                    ((TextView) activity.findViewById(R.id.text_desc)).getText().toString());
            if (notification == image) {
                // For the image message the description slider holds the single picture URL,
                // without the brackets.
                assertEquals(List.of(picture), slides((SliderLayout) activity.findViewById(R.id.sliderNotification)));
            }
        }
    }
}
