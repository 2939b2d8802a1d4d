/*
 * Checks the content screens end to end against the club server. Each test registers a device,
 * opens MainActivity and reaches a screen through the drawer or a home-screen entry. It then waits
 * with await for the replies to fill lists, sliders and web views, and compares what is shown with
 * the server's fixed data. The failure tests instead point the app at a gated stub through
 * answering, so a reply can be made bad or held until the screen has been left.
 */
package com.fentalin.jullundurclub.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.android.volley.RequestQueue;
import com.fentalin.jullundurclub.Utils.AppController;
import com.fentalin.jullundurclub.Utils.Image;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.BanquetsDescriptionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/** Banquets, Gallery, Downloads, News and Events, Notice board. */
public class ContentTest extends ClubAppTest {

    /**
     * Every test uses the same number; the user id that register returns is what openMain stores
     * for the device.
     */
    private static MainActivity open() {
        return openMain(register("9800000711"));
    }

    private static String img(String name) {
        return server.url() + "/img/" + name;
    }

    /** The texts of a list's rows (the row itself or its view of the given id). */
    private static List<String> rows(RecyclerView list, int textId) {
        // getChildCount counts only rows laid out now, not every adapter item, so this reads just
        // the rows on screen.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // textId 0 means the row itself is the TextView; otherwise the text is read from the
            // row's child with that id.
            texts.add(((TextView) (textId == 0 ? row : row.findViewById(textId))).getText().toString());
        }
        return texts;
    }

    /** The image urls of the latest item popup's pager. */
    private static List<String> popupImages() {
        Dialog popup = ShadowDialog.getLatestDialog();
        // The adapter's private images field is read by reflection; the popup must be the most
        // recent dialog.
        List<Image> images = ReflectionHelpers.getField(((ViewPager) popup.findViewById(R.id.viewpager)).getAdapter(), "images");
        List<String> urls = new ArrayList<>();
        images.forEach(image -> urls.add(image.getMedium()));
        return urls;
    }

    @Test
    public void banquetsShowTheHallsAndAHallsPage() {
        MainActivity activity = open();
        drawer(activity, R.id.banquets_drawer);
        RecyclerView halls = activity.findViewById(R.id.recyclerViewBanquets);
        // Waiting for two rows lets the hall reply land before the title, slider and web view are
        // checked.
        await(() -> halls.getChildCount() == 2);
        assertEquals("Banquets", ((TextView) activity.findViewById(R.id.banquetsTitle)).getText().toString());
        assertEquals(Arrays.asList(img("slide1.png"), img("slide2.png")), slides(activity.findViewById(R.id.slider_banquets)));
        assertTrue(html(activity.findViewById(R.id.banquetsWebView)).contains("Halls and lawns for weddings"));
        assertEquals(Arrays.asList("Main Hall", "Garden Lawn"), rows(halls, 0));
        // Tapping the second row opens that hall's page, so its name, description and single slide
        // must be Garden Lawn's.
        click(halls.getChildAt(1));
        assertEquals(BanquetsDescriptionFragment.class, shown(activity).getClass());
        assertEquals("Garden Lawn", ((TextView) activity.findViewById(R.id.banquets_name)).getText().toString());
        assertTrue(html(activity.findViewById(R.id.banquets_description)).contains("Open lawn for up to 600 guests."));
        assertEquals(Arrays.asList(img("slide3.png")), slides(activity.findViewById(R.id.slider_banquets_description)));
    }

    @Test
    public void galleryTapOpensTheSlideshowAtThatImage() {
        MainActivity activity = open();
        drawer(activity, R.id.gallery_drawer);
        RecyclerView gallery = activity.findViewById(R.id.recyclerViewGallery);
        await(() -> gallery.getChildCount() > 1);
        View second = gallery.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // A down and up pair at a point 5 pixels inside the second cell is dispatched to the list
        // itself, so the tap goes through the list's own touch handling rather than performClick
        // on the cell.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            gallery.dispatchTouchEvent(MotionEvent.obtain(now, now, action, second.getX() + 5, second.getY() + 5, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment slideshow = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        ViewPager pager = slideshow.getView().findViewById(R.id.viewPagerSlideshow);
        // The slideshow gets all four gallery images and opens at index 1, the tapped cell.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void downloadsTapOpensTheFile() {
        MainActivity activity = open();
        drawer(activity, R.id.downloads);
        RecyclerView files = activity.findViewById(R.id.recyclerViewSports);
        await(() -> files.getChildCount() == 2);
        assertEquals(Arrays.asList("Membership form", "Banquet booking form"), rows(files, 0));
        click(files.getChildAt(0));
        // The tap must start an ACTION_VIEW intent whose data is the file's full URL.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(img("form.png"), view.getDataString());
    }

    /** Downloads: a file whose link is empty, missing or opened by no app is let go with a word; so are bad and late replies. */
    @Test
    public void downloadsTakeABadLinkABadReplyAndOneAfterLeaving() throws Exception {
        MainActivity activity = open();
        // Three rows: an empty link, no image_name at all, and a name that no installed app can
        // open.
        String files = "[{'description':'A','image_name':''},{'description':'B'},{'description':'C','image_name':'form.pdf'}]";
        // A latch already at zero lets the stub answer at once.
        try (AutoCloseable page = answering(new CountDownLatch(0), 200, "{'status':'true','order_details':" + files + "}")) {
            drawer(activity, R.id.downloads);
            RecyclerView list = activity.findViewById(R.id.recyclerViewSports);
            await(() -> list.getChildCount() == 3);
            // With activity checking on, starting an intent that nothing resolves throws, which is
            // how the third row reaches its no-app case.
            shadowOf(activity.getApplication()).checkActivities(true);
            for (int i = 0; i < 3; i++) {
                click(list.getChildAt(i));
            }
            // One toast per tap, three in all, shows that each row was handled without a crash.
            assertEquals(3, ShadowToast.shownToastCount());
        }
        // One download_section.php request is expected to finish per opening.
        badAndLateReplies(activity, () -> drawer(activity, R.id.downloads), "download_section.php", 1);
    }

    /** News and Events, Notice board: a reply that is not JSON, and a failure after the screen is left, are let go. */
    @Test
    public void newsEventsAndNoticeBoardTakeABadReplyAndOneAfterLeaving() throws Exception {
        MainActivity activity = open();
        // News and Events finishes two news.php requests per opening; the notice board finishes
        // one.
        badAndLateReplies(activity, () -> drawer(activity, R.id.news_events_drawer), "news.php", 2);
        badAndLateReplies(activity, () -> click(activity.findViewById(R.id.noticeBoardHome)), "notification_board.php", 1);
    }

    /** Opens a screen for a reply that is not JSON; then, through its retry, for a false reply and a failure after it is left. */
    private static void badAndLateReplies(MainActivity activity, Runnable screen, String address, int requests) throws Exception {
        // Round 0 answers 200 with an HTML page, round 1 answers 200 with status false, and round
        // 2 answers 500 with the same body.
        for (int i = 0; i < 3; i++) {
            CountDownLatch gate = new CountDownLatch(1);
            try (AutoCloseable reply = answering(gate, i == 2 ? 500 : 200, i == 0 ? "<html><body>Service Unavailable</body></html>" : "{'status':'false'}")) {
                // From round 1 on, the screen opens offline, so it shows retry and makes no
                // request yet.
                if (i > 0) offline();
                // Going home first means the next entry opens the screen afresh.
                drawer(activity, R.id.home_drawer);
                screen.run();
                if (i > 0) {
                    online();
                    click(activity.findViewById(R.id.retryBtn));
                    // Retry sends the request, which the stub holds at the gate, and back leaves
                    // the screen before it can answer.
                    activity.onBackPressed();
                }
                AtomicInteger done = new AtomicInteger();
                // The listener is added before the gate opens, so it counts every finished request
                // to this address. Listeners from earlier rounds stay registered but touch only
                // their own counters.
                ReflectionHelpers.<RequestQueue>getField(AppController.getInstance(), "mRequestQueue").addRequestEventListener((request, event) -> {
                    if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains(address)) done.incrementAndGet();
                });
                gate.countDown();
                // The round ends once the expected number of requests has finished; an exception
                // raised while handling them would surface through the looper idling in await.
                await(() -> done.get() == requests);
            }
        }
    }

    @Test
    public void newsAndEventsTabsShowTheirOwnItemsAndAnItemsImages() {
        MainActivity activity = open();
        drawer(activity, R.id.news_events_drawer);
        ViewPager tabs = activity.findViewById(R.id.view_pager);
        RecyclerView news = tab(tabs, 0), events = tab(tabs, 1);
        // Each tab has its own list, and the wait needs both filled before their rows are
        // compared.
        await(() -> news.getChildCount() == 2 && events.getChildCount() == 2);
        assertEquals(Arrays.asList("New gymnasium equipment", "Library reopens"), rows(news, R.id.name));
        assertEquals(Arrays.asList("Baisakhi night", "Tennis tournament"), rows(events, R.id.name));
        // Tapping a news item opens its popup, whose pager must hold that item's two images.
        click(news.getChildAt(0).findViewById(R.id.linear_layout));
        assertEquals(Arrays.asList(img("slide2.png"), img("slide3.png")), popupImages());
    }

    private static RecyclerView tab(ViewPager tabs, int position) {
        // News, events and the notice board all use the same list id, so the tab's own view is
        // searched rather than the activity.
        return ((FragmentPagerAdapter) tabs.getAdapter()).getItem(position).getView().findViewById(R.id.recyclerViewNoticeBoard);
    }

    @Test
    public void homesNewsAndEventsEntriesOpenTheirTab() {
        MainActivity activity = open();
        // The events entry must select tab 1, and the news entry tab 0, of the same pager.
        click(activity.findViewById(R.id.eventsHome));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        drawer(activity, R.id.home_drawer);
        click(activity.findViewById(R.id.newsHome));
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void noticeBoardShowsTheNoticesWithTheirImages() {
        MainActivity activity = open();
        click(activity.findViewById(R.id.noticeBoardHome));
        RecyclerView notices = activity.findViewById(R.id.recyclerViewNoticeBoard);
        await(() -> notices.getChildCount() == 2);
        assertEquals(Arrays.asList("Dress code", "Guest rooms"), rows(notices, R.id.name));
        ImageView noImage = notices.getChildAt(1).findViewById(R.id.image_champ);
        // A notice with no image shows the app icon in its place.
        assertEquals(R.drawable.app_icon, shadowOf(noImage.getDrawable()).getCreatedFromResId());
        click(notices.getChildAt(0).findViewById(R.id.linear_layout));
        assertEquals(Arrays.asList(img("notice.png")), popupImages());
    }

    @Test
    public void offlineEachScreenOffersRetryWhichLoadsOnceOnline() {
        MainActivity activity = open();
        // Each pair is the entry that opens a screen and the list that fills once it loads; the
        // notice board entry sits on the home screen, not in the drawer.
        int[][] screens = {{R.id.banquets_drawer, R.id.recyclerViewBanquets}, {R.id.gallery_drawer, R.id.recyclerViewGallery},
                {R.id.downloads, R.id.recyclerViewSports}, {R.id.news_events_drawer, R.id.recyclerViewNoticeBoard},
                {R.id.noticeBoardHome, R.id.recyclerViewNoticeBoard}};
        for (int[] screen : screens) {
            offline();
            drawer(activity, R.id.home_drawer);
            if (screen[0] == R.id.noticeBoardHome) click(activity.findViewById(screen[0]));
            else drawer(activity, screen[0]);
            View retry = activity.findViewById(R.id.retryBtn);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
            assertEquals(View.VISIBLE, retry.getVisibility());
            online();
            click(retry);
            // Any row is enough to show that retry loaded the screen after the device came back
            // online.
            await(() -> ((RecyclerView) activity.findViewById(screen[1])).getChildCount() > 0);
        }
    }
}
