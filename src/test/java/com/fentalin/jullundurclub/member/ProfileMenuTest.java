/*
 * Logs a member in and opens tiles of the profile's two menu grids. It checks the URL each payment
 * page loads, the cash card list and its recharge, the account detail rows, and the mail intents
 * for query, feedback and booking. Tiles are picked by adapter position, so reordering a menu
 * changes which screen each test reaches.
 */
package com.fentalin.jullundurclub.member;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.AccountDetailFragment;
import com.fentalin.jullundurclub.view.fragment.PayNowFragment;
import com.fentalin.jullundurclub.view.fragment.RechargePayNowFragment;
import com.fentalin.jullundurclub.view.fragment.RechargecardFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The profile's menus: pay now, cash cards and their recharge, account detail and the mails. */
public class ProfileMenuTest extends ClubAppTest {

    /**
     * The view holder at that position must already be laid out, or the click fails on null.
     */
    private static void tile(MainActivity activity, int menu, int position) {
        RecyclerView grid = activity.findViewById(menu);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Polls the web view's shadow until a loaded URL is recorded, then returns it.
     */
    private static String pageUrl(MainActivity activity) {
        WebView web = activity.findViewById(R.id.webView);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Logs in and opens menu tile 1, the pay-now page, returning the URL it loads.
     */
    private static String payNowUrl(String memberId, String password) {
        MainActivity activity = openMain("101");
        loginMember(activity, memberId, password);
        tile(activity, R.id.recyclerViewMenu, 1);
        assertTrue(shown(activity) instanceof PayNowFragment);
        return pageUrl(activity);
    }

    @Test
    public void payNowSendsTheBalanceDueToThePaymentPage() {
        String url = payNowUrl("1001", "secret1");
        // A debit balance is sent as the amount due, 4830.0, the same figure the profile shows
        // after Dr.
        assertTrue(url, url.contains("/pay.php?amount=4830.0&") && url.contains("&member_id=1001&"));
    }

    @Test
    public void aCreditBalanceIsPaidAsZero() {
        String url = payNowUrl("1002", "secret2");
        // A credit balance is sent as amount 0. Address and name are read through Uri, which
        // decodes them.
        assertTrue(url, url.contains("/pay.php?amount=0&") && url.contains("&member_id=1002&"));
        assertEquals("House #45, Green Avenue", Uri.parse(url).getQueryParameter("billing_address"));
        assertEquals("Kavita Sharma", Uri.parse(url).getQueryParameter("member_name"));
    }

    @Test
    public void rechargeOpensTheCardsPaymentPage() {
        MainActivity activity = openMain("101");
        loginMember(activity, "1001", "secret1");
        tile(activity, R.id.recyclerViewMenu, 2);
        assertTrue(shown(activity) instanceof RechargecardFragment);
        RecyclerView cards = activity.findViewById(R.id.rv_rechargecard);
        // Waits for the second card's view holder, as the list fills only after its data comes.
        await(() -> cards.getAdapter() != null && cards.findViewHolderForAdapterPosition(1) != null);
        View second = cards.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("CC1001B", ((TextView) second.findViewById(R.id.tv_cashcardNumber)).getText().toString());
        click(second.findViewById(R.id.ll_recharge));
        assertTrue(shown(activity) instanceof RechargePayNowFragment);
        String url = pageUrl(activity);
        // The billing name is percent-encoded, with the space as %20, and the card code is the
        // last parameter.
        assertTrue(url, url.contains("/paycashcard.php?") && url.contains("billing_name=Meera%20Mehra")
                && url.endsWith("&cashcardcode=CC1001B"));
    }

    @Test
    public void rechargeRetriedAfterGoingOnlineKeepsTheCard() {
        MainActivity activity = openMain("101");
        loginMember(activity, "1002", "secret2");
        tile(activity, R.id.recyclerViewMenu, 2);
        RecyclerView cards = activity.findViewById(R.id.rv_rechargecard);
        await(() -> cards.getAdapter() != null && cards.findViewHolderForAdapterPosition(0) != null);
        // Goes offline after the list has loaded, so only the recharge click meets no connection.
        // The retry must still open the page for the card clicked, the first one.
        offline();
        click(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_recharge));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        online();
        click(activity.findViewById(R.id.retryBtn));
        String url = pageUrl(activity);
        assertTrue(url, url.endsWith("&cashcardcode=CC1002A"));
    }

    @Test
    public void accountDetailShowsTheMembersDetails() {
        MainActivity activity = openMain("101");
        loginMember(activity, "1001", "secret1");
        tile(activity, R.id.recyclerViewMenuTwo, 0);
        assertTrue(shown(activity) instanceof AccountDetailFragment);
        ViewGroup rows = activity.findViewById(R.id.accountDetailLayout);
        StringBuilder text = new StringBuilder();
        // Joins the rows' texts with newlines, so neighbouring rows can be matched in order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(((TextView) rows.getChildAt(i)).getText()).append('\n');
        }
        assertTrue(text.toString(), text.toString().contains("Member ID: 1001\nName: Arjun Singh Mehra\n")
                && text.toString().contains("Father's Name: Raghbir Singh Mehra\n") && text.toString().contains("PAN: ABCPM1234K\n"));
    }

    @Test
    public void queryFeedbackAndBookingRequestSendTheirMails() {
        MainActivity activity = openMain("101");
        loginMember(activity, "1001", "secret1");
        String[] subjects = {"Query From :", "Feedback From :", "Booking Request From :"};
        // Tiles 1 to 3 of the second grid. Each subject is a prefix followed by member id and
        // name.
        for (int i = 0; i < subjects.length; i++) {
            tile(activity, R.id.recyclerViewMenuTwo, i + 1);
            // Each click starts one activity, taken from the shadow's queue in order.
            Intent mail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:", mail.getDataString());
            assertArrayEquals(new String[]{"info@members-club.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(subjects[i] + "1001 Arjun Singh Mehra", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }
        // From here an intent with no matching activity is not resolved, so the next tile must
        // fall back to the toast.
        shadowOf(activity.getApplication()).checkActivities(true); // no mail app installed
        tile(activity, R.id.recyclerViewMenuTwo, 1);
        assertEquals("Mail apps are not installed", ShadowToast.getTextOfLatestToast());
    }
}
