package com.fentalin.jullundurclub.view.fragment;

import android.widget.TextView;

import com.fentalin.jullundurclub.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.jullundurclub.model.ledgerdetail.LedgerDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of an FL or FB voucher: the bill screen showing its ledger and tax rows and the account
 * amount instead.
 */
public class LadgerDetailFragment2 extends LadgerDetailFragment {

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
}
