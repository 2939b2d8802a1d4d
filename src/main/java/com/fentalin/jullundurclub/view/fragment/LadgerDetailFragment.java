/*
 * Shows one ledger bill. On creation it inflates the layout, keeps three views and sets
 * MainActivity's toolbar for this screen. When a network is up, it asks a new
 * LedgerDetailPresenterImpl for the bill named by the BillNumber, AccountCode and BillDate
 * arguments, passing itself as the LedgerDetailView. The reply arrives through setLedgerDetail,
 * which writes the company and member header, adds one text row per billed item and writes the
 * totals. Offline, it shows only the no-internet error and makes no request.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalin.jullundurclub.R;
import com.fentalin.jullundurclub.Utils.Singleton;
import com.fentalin.jullundurclub.interfaces.OnBackPressedListener;
import com.fentalin.jullundurclub.model.ledgerdetail.BillDetailsItem;
import com.fentalin.jullundurclub.model.ledgerdetail.CompDetails;
import com.fentalin.jullundurclub.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.jullundurclub.model.ledgerdetail.MemDetails;
import com.fentalin.jullundurclub.presenter.LedgerDetailPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.LedgerDetailView;

/**
 * Detail of an SL bill: company and member, the billed items, the tax totals and the voucher
 * amount. Back pops the back stack to the account statement.
 */
public class LadgerDetailFragment extends BaseFragment implements LedgerDetailView, OnBackPressedListener {

    /**
     * Package-private so LadgerDetailFragment2 can fill the same three views with its own layout
     * of the reply.
     */
    TextView ledgerHeaderText;
    LinearLayout ledgerRowsLayout;
    TextView ledgerTotalText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_ledger_detail_fragment, container, false);
        ledgerHeaderText = view.findViewById(R.id.ledgerHeaderText);
        ledgerRowsLayout = view.findViewById(R.id.ledgerRowsLayout);
        ledgerTotalText = view.findViewById(R.id.ledgerTotalText);
        setToolbar();
        if (ConnectivityReceiverNew.isConnected(getContext())) {
            // The caller must set all three arguments; with no arguments bundle, getArguments() is
            // null and this line throws.
            new LedgerDetailPresenterImpl(getActivity(), this).getLedgerDetail(getArguments().getString("BillNumber"),
                    getArguments().getString("AccountCode"), getArguments().getString("BillDate"));
        } else {
            showError(getResources().getString(R.string.dialog_message_no_internet));
        }
        return view;
    }

    private void setToolbar() {
        // Logout and the QR code show only when the stored member-login value is exactly "1"; any
        // other value hides both.
        if (Singleton.getinstance().getValue(getContext(), Singleton.Keys.MEMBERLOGINKEY.name()).equals("1")) {
            MainActivity.getInstance().logout.setVisibility(View.VISIBLE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.VISIBLE);
        } else {
            MainActivity.getInstance().logout.setVisibility(View.GONE);
            MainActivity.getInstance().iv_qrcode.setVisibility(View.GONE);
        }
        MainActivity.getInstance().title.setVisibility(View.GONE);
        MainActivity.getInstance().notificationList.setVisibility(View.VISIBLE);
        MainActivity.getInstance().calender.setVisibility(View.GONE);
    }

    @Override
    public void setLedgerDetail(LedgerDetailResponse response) {
        CompDetails comp = response.getCompDetails();
        MemDetails mem = response.getMemDetails();
        ledgerHeaderText.setText(comp.getCompName() + "\n" + comp.getCompAdress1() + " " + comp.getCompAdress2()
                + "\n" + comp.getCompCity() + ", " + comp.getCompState() + "\nGSTIN: " + comp.getCompGSTNo()
                + "\n\nBill No: " + response.getVoucherNo() + "\n" + mem.getMemberName() + "\n" + mem.getMemberAddress1()
                + " " + mem.getMemberAddress2() + "\n" + mem.getMemberCity() + ", " + mem.getMemberState());
        // Each item becomes a new plain TextView appended to the layout. For example, name Tea,
        // quantity 2, rate 15 and amount 30 give "Tea  2 x 15 = 30". Nothing clears the layout
        // first, so a second call adds a second set of rows.
        for (BillDetailsItem item : response.getBillDetails()) {
            TextView row = new TextView(getContext());
            row.setText(item.getItemName() + "  " + item.getQty() + " x " + item.getRate() + " = " + item.getAmount());
            ledgerRowsLayout.addView(row);
        }
        // The total shown is the reply's voucher amount as given, not a sum of the rows above.
        ledgerTotalText.setText("Discount: " + response.getTotalDisc() + "\nTax 1: " + response.getTotalTax1()
                + "\nTax 2: " + response.getTotalTax2() + "\nCess: " + response.getTotalCess()
                + "\nTotal: " + response.getVoucherAmt());
    }

    @Override
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
