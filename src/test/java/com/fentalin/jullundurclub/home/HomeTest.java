/*
 * Robolectric tests that drive MainActivity through its home screen and navigation drawer, then
 * check which fragment ends up shown or which intent was started. Each test opens a fresh
 * MainActivity through the shared base class. The first test checks the home slider against image
 * URLs built from the test server's address. The drawer test walks a map of menu ids to fragment
 * classes in insertion order, then checks the share and rate intents. The last test registers only
 * a browser for the web store URL and turns on activity checking, so rating has to take its
 * fallback path.
 */
package com.fentalin.jullundurclub.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.AboutClubFragment;
import com.fentalin.jullundurclub.view.fragment.BanquetsFragment;
import com.fentalin.jullundurclub.view.fragment.DownloadsFragment;
import com.fentalin.jullundurclub.view.fragment.FacilitiesFragment;
import com.fentalin.jullundurclub.view.fragment.GalleryFragment;
import com.fentalin.jullundurclub.view.fragment.HomeFragment;
import com.fentalin.jullundurclub.view.fragment.MemberLoginFragment;
import com.fentalin.jullundurclub.view.fragment.NoticeBoardFragment;
import com.fentalin.jullundurclub.view.fragment.SportsFragment;
import com.fentalin.jullundurclub.view.fragment.TabNewsEventsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Home's slider and its Notice Board, News and Events entries; the drawer's items. */
public class HomeTest extends ClubAppTest {

    @Test
    public void homeShowsSliderAndOpensNoticeBoardNewsAndEvents() {
        MainActivity activity = openMain("");
        SliderLayout slider = activity.findViewById(R.id.slider_home);
        // The slider is filled asynchronously, so the test polls until at least one slide URL is
        // present before it compares the exact list.
        await(() -> !slides(slider).isEmpty());
        String img = server.url() + "/img/";
        // List equality checks both the three URLs and their order, so the slides must come back
        // as slide1, slide2, slide3.
        assertEquals(List.of(img + "slide1.png", img + "slide2.png", img + "slide3.png"), slides(slider));

        click(activity.findViewById(R.id.noticeBoardHome));
        assertTrue(shown(activity) instanceof NoticeBoardFragment);
        int[] entries = {R.id.eventsHome, R.id.newsHome};
        // Events runs first (i = 0) and News second (i = 1); every pass starts from the Notice
        // Board or the previous tab screen.
        for (int i = 0; i < entries.length; i++) {
            activity.onBackPressed();
            // Idling the main looper lets the back-stack pop finish, so the next entry is looked
            // up on the restored home view.
            shadowOf(Looper.getMainLooper()).idle();
            click(activity.findViewById(entries[i]));
            assertTrue(shown(activity) instanceof TabNewsEventsFragment);
            // 1 - i gives 1 for Events and 0 for News, so each entry must open the shared tab
            // pager on its own page.
            assertEquals(1 - i, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndShareAndRateSendIntents() {
        MainActivity activity = openMain("");
        // LinkedHashMap keeps insertion order, so drawer items are tried in a fixed sequence; Home
        // comes late so that returning to HomeFragment from another screen is checked too.
        Map<Integer, Class<? extends Fragment>> screens = new LinkedHashMap<>();
        screens.put(R.id.about_drawer, AboutClubFragment.class);
        screens.put(R.id.facilities_drawer, FacilitiesFragment.class);
        screens.put(R.id.sports_drawer, SportsFragment.class);
        screens.put(R.id.banquets_drawer, BanquetsFragment.class);
        screens.put(R.id.gallery_drawer, GalleryFragment.class);
        screens.put(R.id.downloads, DownloadsFragment.class);
        screens.put(R.id.news_events_drawer, TabNewsEventsFragment.class);
        screens.put(R.id.home_drawer, HomeFragment.class);
        screens.put(R.id.member_login_drawer, MemberLoginFragment.class);
        for (Map.Entry<Integer, Class<? extends Fragment>> screen : screens.entrySet()) {
            click(activity.findViewById(R.id.content_hamburger));
            drawer(activity, screen.getKey());
            // The fragment swap is polled rather than asserted at once, because a drawer choice
            // may not replace the fragment synchronously.
            await(() -> screen.getValue().isInstance(shown(activity)));
        }

        drawer(activity, R.id.share_drawer);
        // getNextStartedActivity removes the intent it returns, so the share intent is read before
        // rating starts its own.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.fentalin.jullundurclub"));
        drawer(activity, R.id.rating_drawer);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // When a handler exists, rating goes straight to the market: scheme URI with the app's
        // package id.
        assertEquals(Uri.parse("market://details?id=com.fentalin.jullundurclub"), rate.getData());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAMarketApp() {
        MainActivity activity = openMain("");
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.fentalin.jullundurclub");
        // A fake browser activity is the only thing that resolves the web store URL; nothing
        // resolves the market: URI.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With activity checking on, starting an intent that no activity resolves throws, so the
        // market: attempt fails and the started intent must be the web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer(activity, R.id.rating_drawer);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
