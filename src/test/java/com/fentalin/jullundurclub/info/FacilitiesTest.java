/*
 * Drives each of the six Facilities pages from the recreations list of the main activity. For each
 * page it checks the web text, the slider and the slideshow that a slide click opens, the retry
 * from the offline layout, and how the page handles a non-JSON reply and a failure that arrives
 * after the user has left. PAGES, TEXTS and SLIDES are parallel arrays indexed by the list row, so
 * a reordered row must be moved in all three. Every loop presses back to the Facilities list
 * before the next row, because page() clicks a row of that list.
 */
package com.fentalin.jullundurclub.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.ChildrensCornerFragment;
import com.fentalin.jullundurclub.view.fragment.ClubBarFragment;
import com.fentalin.jullundurclub.view.fragment.FacilitiesFragment;
import com.fentalin.jullundurclub.view.fragment.GuestRoomFragment;
import com.fentalin.jullundurclub.view.fragment.GymnasiumFragment;
import com.fentalin.jullundurclub.view.fragment.LuxuriousFragment;
import com.fentalin.jullundurclub.view.fragment.PleasureGardenFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

/** The six Facilities pages, each with its text and slides opening the slideshow. */
public class FacilitiesTest extends ClubAppTest {

    /**
     * Expected fragment class for each row position of the recreations list. Index i matches
     * TEXTS[i] and SLIDES[i].
     */
    private static final Class<?>[] PAGES = {ClubBarFragment.class, LuxuriousFragment.class, GuestRoomFragment.class,
            ChildrensCornerFragment.class, PleasureGardenFragment.class, GymnasiumFragment.class};
    /**
     * Fragments of each page's web content, matched with contains rather than against the whole
     * text.
     */
    private static final String[] TEXTS = {"club bar serves", "The lounge", "guest rooms", "play area",
            "garden restaurant", "gymnasium and steam room"};
    /**
     * Slide count per page. The clicked slide is the last one, at index count minus one: 1 for a
     * two-slide page, 0 for a one-slide page.
     */
    private static final int[] SLIDES = {2, 1, 2, 1, 1, 2};

    /**
     * Waits for the current fragment first so the list is up before its row is looked up. It then
     * clicks row i and asserts that the newly shown fragment is that row's page.
     */
    private static Fragment page(MainActivity main, int i) {
        shown(main);
        click(row(main.findViewById(R.id.recyclerViewRecreations), i));
        Fragment page = shown(main);
        assertEquals(PAGES[i], page.getClass());
        return page;
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * when none matches. The loop condition checks instanceof before each cast, so a leaf view
     * ends the loop at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void eachFacilityShowsItsTextAndSlideshow() {
        MainActivity main = openMain(register("9811100021"));
        drawer(main, R.id.facilities_drawer);
        for (int i = 0; i < PAGES.length; i++) {
            View page = page(main, i).getView();
            assertTrue(html(find(page, WebView.class)).contains(TEXTS[i]));
            SliderLayout slider = find(page, SliderLayout.class);
            assertEquals(SLIDES[i], slides(slider).size());
            // Clicks the last slide and expects the slideshow to open at that same index.
            clickSlide(slider, SLIDES[i] - 1);
            assertEquals(SLIDES[i] - 1, slideshow(main).getCurrentItem());
            ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow")).dismiss();
            main.onBackPressed();
            assertTrue(shown(main) instanceof FacilitiesFragment);
        }
    }

    @Test
    public void offlineFacilitiesRetryOnceOnline() {
        MainActivity main = openMain(register("9811100022"));
        drawer(main, R.id.facilities_drawer);
        for (int i = 0; i < PAGES.length; i++) {
            // Goes offline before opening the page, so the page shows its no-connection layout
            // instead of content.
            offline();
            View page = page(main, i).getView();
            assertEquals(View.VISIBLE, page.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
            online();
            click(page.findViewById(R.id.retryBtn));
            // The shown fragment is read again after retry instead of reusing page, and must still
            // be the same page class with its text.
            Fragment again = shown(main);
            assertEquals(PAGES[i], again.getClass());
            assertTrue(html(find(again.getView(), WebView.class)).contains(TEXTS[i]));
            main.onBackPressed();
        }
    }

    /** A reply that is not JSON shows each page's no-data text; a failure after leaving is let go. */
    @Test
    public void facilitiesTakeABadReplyAndAFailureAfterLeaving() throws Exception {
        MainActivity main = openMain(register("9811100023"));
        drawer(main, R.id.facilities_drawer);
        for (int i = 0; i < PAGES.length; i++) {
            // A latch already at zero lets this HTML reply through at once. Because it is not
            // JSON, the page must show its no-data text.
            try (AutoCloseable bad = answering(new CountDownLatch(0), 200, "<html><body>Service Unavailable</body></html>")) {
                View page = page(main, i).getView();
                await(() -> page.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
                main.onBackPressed();
            }
            // This latch holds back the 500 reply until back has been pressed, so the failure
            // lands after leaving the page. The test then only waits for the loading dialog to
            // close.
            CountDownLatch gate = new CountDownLatch(1);
            try (AutoCloseable late = answering(gate, 500, "")) {
                page(main, i);
                Dialog loading = ShadowDialog.getLatestDialog();
                main.onBackPressed();
                assertTrue(shown(main) instanceof FacilitiesFragment);
                gate.countDown();
                await(() -> !loading.isShowing());
            }
        }
    }
}
