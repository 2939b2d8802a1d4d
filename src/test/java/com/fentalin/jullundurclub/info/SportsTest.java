/*
 * Checks the Sports screen: a list of three sports and a two-slide header slider. It also covers
 * the first sport's page with its name, web text and slideshow, the way back to the list, and the
 * retry from the offline layout.
 */
package com.fentalin.jullundurclub.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.SportsDescriptionFragment;
import com.fentalin.jullundurclub.view.fragment.SportsFragment;

import org.junit.Test;

/** The Sports list, a sport's page and its slideshow. */
public class SportsTest extends ClubAppTest {

    /**
     * Waits for the list's adapter to be attached, so item counts are read only after that.
     */
    private static RecyclerView sports(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerViewSports);
        await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void aSportShowsItsPageAndSlideshow() {
        MainActivity main = openMain(register("9811100031"));
        drawer(main, R.id.sports_drawer);
        RecyclerView list = sports(main);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, slides(main.findViewById(R.id.slider_sports)).size());

        // Row 0 is expected to be Tennis with two slides. Clicking slide 1 opens the slideshow at
        // item 1.
        click(row(list, 0));
        assertTrue(shown(main) instanceof SportsDescriptionFragment);
        assertEquals("Tennis", ((TextView) main.findViewById(R.id.sports_name)).getText().toString());
        assertTrue(html(main.findViewById(R.id.sports_description)).contains("Two clay courts"));
        SliderLayout slider = main.findViewById(R.id.slider_sports_description);
        assertEquals(2, slides(slider).size());
        clickSlide(slider, 1);
        assertEquals(1, slideshow(main).getCurrentItem());

        main.onBackPressed();
        assertTrue(shown(main) instanceof SportsFragment);
        // After back, the list is looked up again and must still hold three sports.
        assertEquals(3, sports(main).getAdapter().getItemCount());
    }

    @Test
    public void offlineSportsRetryOnceOnline() {
        MainActivity main = openMain(register("9811100032"));
        // Offline is set before the drawer entry is opened, so the first load already meets no
        // connection.
        offline();
        drawer(main, R.id.sports_drawer);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        online();
        click(main.findViewById(R.id.retryBtn));
        assertEquals(3, sports(main).getAdapter().getItemCount());
    }
}
