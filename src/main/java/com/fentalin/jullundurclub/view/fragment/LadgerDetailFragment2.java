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
import com.fentalin.jullundurclub.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.jullundurclub.model.ledgerdetail.LedgerDetailsItem;
import com.fentalin.jullundurclub.presenter.LedgerDetailPresenterImpl;
import com.fentalin.jullundurclub.receiver.ConnectivityReceiverNew;
import com.fentalin.jullundurclub.view.activity.MainActivity;
import com.fentalin.jullundurclub.view.base.BaseFragment;
import com.fentalin.jullundurclub.view.viewinterfaces.LedgerDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of an FL or FB voucher: its ledger and tax rows and the account amount. Back pops the back
 * stack to the account statement.
 */
public class LadgerDetailFragment2 extends BaseFragment implements LedgerDetailView, OnBackPressedListener {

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
            new LedgerDetailPresenterImpl(getActivity(), this).getLedgerDetail(getArguments().getString("BillNumber"),
                    getArguments().getString("AccountCode"), getArguments().getString("BillDate"));
        } else {
            showError(getResources().getString(R.string.dialog_message_no_internet));
        }
        return view;
    }

    private void setToolbar() {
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
        ledgerHeaderText.setText(response.getActName() + "\nVoucher No: " + response.getVoucherNo());
        List<LedgerDetailsItem> rows = new ArrayList<>(response.getLedDetails());
        rows.addAll(response.getLedTaxDetails());
        for (LedgerDetailsItem item : rows) {
            TextView row = new TextView(getContext());
            row.setText(item.getDetails() + "  " + item.getNarration() + "\nDr: " + item.getDrAmount() + "  Cr: " + item.getCrAmount());
            ledgerRowsLayout.addView(row);
        }
        ledgerTotalText.setText("Amount: " + response.getAccountAmt());
    }

    @Override
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
