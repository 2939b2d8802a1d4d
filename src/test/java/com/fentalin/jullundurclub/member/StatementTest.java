/*
 * Checks the account statement screen against the bills the test server holds. statement() logs in
 * through the drawer with a verified number and opens the profile menu's first entry. The helpers
 * then read bill numbers row by row, scrolling each row into view. A date search installs a new
 * adapter on the list, and the tests detect it by comparing adapter identity. The tests expect SL
 * bills to open LadgerDetailFragment and FL and FB bills to open LadgerDetailFragment2.
 */
package com.fentalin.jullundurclub.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.jullundurclub.ClubAppTest;
import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.adapter.AccountStatementListAdapter;
import com.fentalin.jullundurclub.model.accountstatement.LedDetail;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.fragment.AccountStatementFragment;
import com.fentalin.jullundurclub.view.fragment.LadgerDetailFragment;
import com.fentalin.jullundurclub.view.fragment.LadgerDetailFragment2;
import com.fentalin.jullundurclub.view.fragment.MemberProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

/** The account statement, its date search, and a bill's detail. */
public class StatementTest extends ClubAppTest {

    /** The statement opened from the profile's first menu entry, after the drawer's login by this verified number. */
    private static MainActivity statement(String mobile) {
        // The mobile number decides whose statement appears: 9876543210 gives the SL bills and
        // 9812345678 gives the FL and FB bills.
        MainActivity activity = openVerified(mobile);
        drawer(activity, R.id.member_login_drawer);
        await(() -> shown(activity) instanceof MemberProfileFragment && text(activity, R.id.nameTV).length() > 0);
        RecyclerView menu = activity.findViewById(R.id.recyclerViewMenu);
        // Position 0 of the profile menu is taken to be the statement entry.
        click(menu.findViewHolderForAdapterPosition(0).itemView);
        // An adapter on the ledger list marks the statement as loaded; later waits compare against
        // this adapter to spot a new one.
        await(() -> list(activity).getAdapter() != null);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recyclerViewLedgerList);
    }

    /** The statement's row, scrolled into view. */
    private static View row(MainActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // scrolls to the row and the main looper is idled to run the layout before the lookup.
        list(activity).scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bill numbers the statement shows. */
    private static List<String> bills(MainActivity activity) {
        List<String> bills = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            bills.add(((TextView) row(activity, i).findViewById(R.id.billnum)).getText().toString());
        }
        return bills;
    }

    private static void openBill(MainActivity activity, int position) {
        click(row(activity, position).findViewById(R.id.layout2));
    }

    /** Picks a day in the field's picker, as a user can: no day after the picker's latest. */
    private static void pickDate(int field, MainActivity activity, int year, int month, int day) {
        click(activity.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in GregorianCalendar and DatePickerDialog, so (2024, 1, 1) is 1
        // February 2024; the assert fails the test rather than let it set a day later than the
        // picker allows.
        assertTrue(new GregorianCalendar(year, month, day).getTimeInMillis() <= picker.getDatePicker().getMaxDate());
        // updateDate followed by the positive button acts like a user choosing a day and
        // confirming it.
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theStatementListsTheBillsAndAnSlBillOpensItsDetail() {
        MainActivity activity = statement("9876543210");
        // The bills are compared in the adapter's order, which must follow the server's ledger
        // order.
        assertEquals(Arrays.asList("SL/24/0101", "SL/24/0187", "SL/24/0254", "SL/24/0330"), bills(activity));
        openBill(activity, 0);
        assertTrue(shown(activity) instanceof LadgerDetailFragment);
        LinearLayout rows = activity.findViewById(R.id.ledgerRowsLayout);
        // The detail rows fill in after the fragment is shown, so the test waits for all four
        // before it checks the header, the first item and the total.
        await(() -> rows.getChildCount() == 4);
        assertTrue(text(activity, R.id.ledgerHeaderText).contains("Bill No: SL/24/0101"));
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("Butter chicken"));
        assertTrue(text(activity, R.id.ledgerTotalText).endsWith("Total: 1260"));
    }

    @Test
    public void theDateSearchShowsTheBillsBetweenTheDatesPickedLast() {
        MainActivity activity = statement("9876543210");
        // The calendar icon opens the date search fields before any date is picked.
        click(activity.findViewById(R.id.calender));
        // The start date is picked twice, 10 January and then 1 February 2024; only the second
        // pick may count, so the search to 1 March must give just SL/24/0187 and SL/24/0254.
        pickDate(R.id.start_date, activity, 2024, 0, 10);
        pickDate(R.id.start_date, activity, 2024, 1, 1);
        pickDate(R.id.end_date, activity, 2024, 2, 1);
        // The current adapter is kept so that the wait below ends only once the search has
        // installed a new one.
        RecyclerView.Adapter<?> whole = list(activity).getAdapter();
        click(activity.findViewById(R.id.date_submit));
        await(() -> list(activity).getAdapter() != whole);
        assertEquals(Arrays.asList("SL/24/0187", "SL/24/0254"), bills(activity));
    }

    @Test
    public void aSearchWithNoBillsShowsNoRowAndARowBoundAgainShowsOnlyItsOwnEntry() {
        MainActivity activity = statement("9876543210");
        click(activity.findViewById(R.id.calender));
        // A January 2023 range is expected to match no bill.
        pickDate(R.id.start_date, activity, 2023, 0, 1);
        pickDate(R.id.end_date, activity, 2023, 1, 1);
        RecyclerView.Adapter<?> whole = list(activity).getAdapter();
        click(activity.findViewById(R.id.date_submit));
        await(() -> list(activity).getAdapter() != whole);
        // An empty result must still install an adapter, one with zero items.
        assertEquals(0, list(activity).getAdapter().getItemCount());

        // Two hand-made entries: one with a narration and a debit, and one with only an amount.
        LedDetail bill = new LedDetail();
        bill.setNarration("Dinner");
        bill.setCrDr("Dr");
        bill.setDrAmount(100f);
        bill.setAmount(100f);
        LedDetail bare = new LedDetail();
        bare.setAmount(50f);
        // A new adapter over [bare, bill, bare] is bound directly, outside the list, so the test
        // chooses which position fills the holder.
        AccountStatementListAdapter adapter = new AccountStatementListAdapter(activity, null, null, null, null,
                new ArrayList<>(Arrays.asList(bare, bill, bare)), activity.getSupportFragmentManager());
        AccountStatementListAdapter.LedgeViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Each pass first binds the Dinner entry at 1 and then a bare entry (2, then 0) into the
        // same holder; the bare entry must clear the narration and show the plain "Amount" label
        // rather than keep what the Dinner row left in the reused views.
        for (int position : new int[]{2, 0}) {
            adapter.onBindViewHolder(holder, 1);
            adapter.onBindViewHolder(holder, position);
            assertEquals("", ((TextView) holder.itemView.findViewById(R.id.Narration)).getText().toString());
            assertEquals("Amount", ((TextView) holder.itemView.findViewById(R.id.Amount_text)).getText().toString());
        }
    }

    @Test
    public void flAndFbBillsOpenTheVoucherDetail() {
        // This member's statement holds FL and FB bills, which open the voucher detail instead of
        // the bill detail.
        MainActivity activity = statement("9812345678");
        assertEquals(Arrays.asList("FL/24/0011", "FB/24/0042", "FL/24/0050", "FL/24/0093"), bills(activity));
        openBill(activity, 0);
        assertTrue(shown(activity) instanceof LadgerDetailFragment2);
        // The amount is awaited as exact text because the detail fills in after the fragment
        // appears.
        await(() -> text(activity, R.id.ledgerTotalText).equals("Amount: 1500"));
        // Back returns to the statement, and the test waits for the list's adapter again before it
        // reads row 1 through it.
        activity.onBackPressed();
        await(() -> shown(activity) instanceof AccountStatementFragment && list(activity).getAdapter() != null);
        openBill(activity, 1);
        assertTrue(shown(activity) instanceof LadgerDetailFragment2);
        await(() -> text(activity, R.id.ledgerHeaderText).endsWith("Voucher No: FB/24/0042"));
    }

    @Test
    public void anEndDateNotAfterTheStartIsRefused() {
        MainActivity activity = statement("9876543210");
        click(activity.findViewById(R.id.calender));
        // Submitting before any date is picked must bring up the message dialog, and its text is
        // read from the platform's message view.
        click(activity.findViewById(R.id.date_submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("End Date is always greater than Start date", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anUnknownBillShowsNoDetail() {
        MainActivity activity = statement("9876543210");
        // A bill number the statement never lists goes straight to the detail fragment, bypassing
        // the list, and must produce no item rows.
        Bundle bill = new Bundle();
        bill.putString("BillNumber", "SL/24/9999");
        bill.putString("AccountCode", "21001");
        bill.putString("BillDate", "2024-01-12");
        LadgerDetailFragment detail = new LadgerDetailFragment();
        detail.setArguments(bill);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, detail).addToBackStack(null).commit();
        await(() -> shown(activity) == detail && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ledgerRowsLayout)).getChildCount());
    }
}
