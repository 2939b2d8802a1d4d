/*
 * Robolectric tests for Affiliations, where three chained spinners (country, then state, then
 * city) lead to a club list the user can mail or call. The helpers open the page, wait until each
 * spinner holds server entries after its prompt item, and pick an entry by its text. One test
 * opens the club list directly with an unknown city code. Another switches the network off at two
 * points: before the page loads and just before a city is chosen.
 */
package com.fentalin.jullundurclub.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.AffilationsFragment;
import com.fentalin.jullundurclub.view.fragment.ClubListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Affiliations, country, state and city to the city's clubs; call or mail one. */
public class AffiliationsTest extends ClubAppTest {

    /** Opens Affiliations from About Club; answers the country spinner once it is filled. */
    private static Spinner affiliations(MainActivity main) {
        drawer(main, R.id.about_drawer);
        // Tile 2 of the About Club list opens Affiliations.
        click(row(main.findViewById(R.id.recyclerViewAboutClub), 2));
        return choices(main, R.id.spinnerCountry, "Select Country");
    }

    /** A spinner once the server's entries follow its prompt. */
    private static Spinner choices(MainActivity main, int id, String prompt) {
        Spinner spinner = main.findViewById(id);
        // A count above 1 means at least one server entry follows the prompt item at position 0.
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        assertEquals(prompt, spinner.getAdapter().getItem(0));
        return spinner;
    }

    private static void choose(MainActivity main, Spinner spinner, String name) {
        // Every position is scanned and each match is selected, so a name listed twice ends on its
        // later position; a name not found leaves the selection unchanged.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).equals(name)) spinner.setSelection(i);
        }
        shown(main);
    }

    @Test
    public void aCityListsItsClubsToMailAndCall() {
        MainActivity main = openMain(register("9811100011"));
        choose(main, affiliations(main), "India");
        // Each choice fills the next spinner, so state and city are awaited only after their
        // parent has been chosen.
        choose(main, choices(main, R.id.spinnerState, "Select State"), "Punjab");
        choose(main, choices(main, R.id.spinnerCity, "Select City"), "Ludhiana");

        // Choosing a city replaces Affiliations with the club list for that city.
        assertTrue(shown(main) instanceof ClubListFragment);
        RecyclerView clubs = main.findViewById(R.id.recyclerViewClubList);
        await(() -> clubs.getAdapter() != null);
        assertEquals(2, clubs.getAdapter().getItemCount());
        View satluj = row(clubs, 1);
        assertEquals("Satluj Club", ((TextView) satluj.findViewById(R.id.clubName)).getText().toString());

        click(satluj.findViewById(R.id.clubEmailTV));
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"info@satluj-club.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(satluj.findViewById(R.id.clubMobileNoTV));
        // Tapping the mobile number first asks for CALL_PHONE instead of calling straight away.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, ask.requestedPermissions);
        // Intents recorded earlier are dropped, so the one read next can only come from the
        // permission result.
        shadowOf(main).clearNextStartedActivities();
        // The grant is applied before the result callback, so a permission check made inside that
        // callback passes.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shown(main);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000103", call.getDataString());

        main.onBackPressed();
        // Back from the club list must land on Affiliations, not on About Club.
        assertTrue(shown(main) instanceof AffilationsFragment);
    }

    /** The club list as Affiliations opens it, for a city code the server does not know. */
    @Test
    public void anUnknownCityHasNoClubs() {
        MainActivity main = openMain(register("9811100012"));
        // The fragment is built by hand with a citycode argument and placed in container_main,
        // just as the city choice places it.
        ClubListFragment clubList = new ClubListFragment();
        Bundle args = new Bundle();
        args.putString("citycode", "999");
        clubList.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, clubList).commit();
        shown(main);
        TextView noData = main.findViewById(R.id.noDataText);
        // The null check covers the moments before the fragment's view has been created.
        await(() -> noData != null && noData.getVisibility() == View.VISIBLE);
        assertEquals("No data found", noData.getText().toString());
        // The retry button stays hidden because no data is not a connection error.
        assertEquals(View.GONE, main.findViewById(R.id.retryBtn).getVisibility());
    }

    @Test
    public void offlineAffiliationsSayNoInternetAndTheClubListRetries() {
        MainActivity main = openMain(register("9811100013"));
        offline();
        drawer(main, R.id.about_drawer);
        click(row(main.findViewById(R.id.recyclerViewAboutClub), 2));
        assertEquals(main.getString(R.string.dialog_message_no_internet), snackbar(main));
        // Opened offline, the country spinner never gets an adapter.
        assertNull(((Spinner) main.findViewById(R.id.spinnerCountry)).getAdapter());

        online();
        choose(main, affiliations(main), "Nepal");
        choose(main, choices(main, R.id.spinnerState, "Select State"), "Bagmati");
        Spinner city = choices(main, R.id.spinnerCity, "Select City");
        // Going offline only after the city spinner has loaded means choosing the city opens the
        // club list with no connection.
        offline();
        choose(main, city, "Kathmandu");
        assertEquals(View.VISIBLE, main.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        online();
        click(main.findViewById(R.id.retryBtn));
        RecyclerView clubs = main.findViewById(R.id.recyclerViewClubList);
        // After retrying online, the chosen city's list loads with exactly one club.
        await(() -> clubs.getAdapter() != null && clubs.getAdapter().getItemCount() == 1);
    }
}
