/*
 * Fills the 33 view fields of a ledger row holder from its row view and clears them on unbind. The
 * constructor looks up each id in the inflated row and casts it to TextView or LinearLayout.
 * unbind nulls the same fields in the same order and drops its own reference to the holder. The
 * fields ending in 1 belong to the header card that the adapter fills only for the first row; the
 * rest hold one ledger entry and the row containers.
 */
package com.fentalin.jullundurclub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.jullundurclub.R;

public class AccountStatementListAdapter$LedgeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private AccountStatementListAdapter.LedgeViewHolder target;

  /**
   * source must be a row inflated from layout_account_statement_item. Each lookup throws if an id
   * is missing or the view is of another type, and the quoted field name appears in the message.
   * So a constructor that returns normally has set all 33 fields.
   */
  public AccountStatementListAdapter$LedgeViewHolder_ViewBinding(
      AccountStatementListAdapter.LedgeViewHolder target, View source) {
    this.target = target;

    // Header card: value and label pairs that the adapter uses, in order, for name, category,
    // member id and balance.
    target.AmountText1 = Utils.findRequiredViewAsType(source, R.id.Amount_text1, "field 'AmountText1'", TextView.class);
    target.Amount1 = Utils.findRequiredViewAsType(source, R.id.Amount1, "field 'Amount1'", TextView.class);
    target.billnumText1 = Utils.findRequiredViewAsType(source, R.id.billnum_text1, "field 'billnumText1'", TextView.class);
    target.billnum1 = Utils.findRequiredViewAsType(source, R.id.billnum1, "field 'billnum1'", TextView.class);
    target.billnumLay1 = Utils.findRequiredViewAsType(source, R.id.billnum_lay1, "field 'billnumLay1'", LinearLayout.class);
    target.narrationText1 = Utils.findRequiredViewAsType(source, R.id.narration_text1, "field 'narrationText1'", TextView.class);
    target.Narration1 = Utils.findRequiredViewAsType(source, R.id.Narration1, "field 'Narration1'", TextView.class);
    target.CompanyNameText1 = Utils.findRequiredViewAsType(source, R.id.CompanyName_text1, "field 'CompanyNameText1'", TextView.class);
    target.CompanyName1 = Utils.findRequiredViewAsType(source, R.id.CompanyName1, "field 'CompanyName1'", TextView.class);
    // Entry fields: date, amount, bill number, narration and company name, each a label view next
    // to its value view. The date and bill number also have the layout that holds them.
    target.BillDateText = Utils.findRequiredViewAsType(source, R.id.BillDate_text, "field 'BillDateText'", TextView.class);
    target.BillDate = Utils.findRequiredViewAsType(source, R.id.BillDate, "field 'BillDate'", TextView.class);
    target.billdtaeLay = Utils.findRequiredViewAsType(source, R.id.billdtae_lay, "field 'billdtaeLay'", LinearLayout.class);
    target.AmountText = Utils.findRequiredViewAsType(source, R.id.Amount_text, "field 'AmountText'", TextView.class);
    target.Amount = Utils.findRequiredViewAsType(source, R.id.Amount, "field 'Amount'", TextView.class);
    target.billnumText = Utils.findRequiredViewAsType(source, R.id.billnum_text, "field 'billnumText'", TextView.class);
    target.billnum = Utils.findRequiredViewAsType(source, R.id.billnum, "field 'billnum'", TextView.class);
    target.billnumLay = Utils.findRequiredViewAsType(source, R.id.billnum_lay, "field 'billnumLay'", LinearLayout.class);
    target.narrationText = Utils.findRequiredViewAsType(source, R.id.narration_text, "field 'narrationText'", TextView.class);
    target.Narration = Utils.findRequiredViewAsType(source, R.id.Narration, "field 'Narration'", TextView.class);
    target.CompanyNameText = Utils.findRequiredViewAsType(source, R.id.CompanyName_text, "field 'CompanyNameText'", TextView.class);
    target.CompanyName = Utils.findRequiredViewAsType(source, R.id.CompanyName, "field 'CompanyName'", TextView.class);
    // Credit, debit, balance and Cr/Dr views, each bound as a label view followed by its value
    // view.
    target.CrAmountText = Utils.findRequiredViewAsType(source, R.id.CrAmount_text, "field 'CrAmountText'", TextView.class);
    target.CrAmount = Utils.findRequiredViewAsType(source, R.id.CrAmount, "field 'CrAmount'", TextView.class);
    target.DrAmountText = Utils.findRequiredViewAsType(source, R.id.DrAmount_text, "field 'DrAmountText'", TextView.class);
    target.DrAmount = Utils.findRequiredViewAsType(source, R.id.DrAmount, "field 'DrAmount'", TextView.class);
    target.BalanceText = Utils.findRequiredViewAsType(source, R.id.Balance_text, "field 'BalanceText'", TextView.class);
    target.Balance = Utils.findRequiredViewAsType(source, R.id.Balance, "field 'Balance'", TextView.class);
    target.CrDrText = Utils.findRequiredViewAsType(source, R.id.CrDr_text, "field 'CrDrText'", TextView.class);
    target.CrDr = Utils.findRequiredViewAsType(source, R.id.CrDr, "field 'CrDr'", TextView.class);
    // Containers whose visibility the adapter switches: layout1 and cardView1 for the header,
    // layout2 and cardView2 for the entry. layout2 also carries the click that opens the bill
    // details.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", LinearLayout.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountStatementListAdapter.LedgeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they can be
    // collected along with the row.
    target.AmountText1 = null;
    target.Amount1 = null;
    target.billnumText1 = null;
    target.billnum1 = null;
    target.billnumLay1 = null;
    target.narrationText1 = null;
    target.Narration1 = null;
    target.CompanyNameText1 = null;
    target.CompanyName1 = null;
    target.BillDateText = null;
    target.BillDate = null;
    target.billdtaeLay = null;
    target.AmountText = null;
    target.Amount = null;
    target.billnumText = null;
    target.billnum = null;
    target.billnumLay = null;
    target.narrationText = null;
    target.Narration = null;
    target.CompanyNameText = null;
    target.CompanyName = null;
    target.CrAmountText = null;
    target.CrAmount = null;
    target.DrAmountText = null;
    target.DrAmount = null;
    target.BalanceText = null;
    target.Balance = null;
    target.CrDrText = null;
    target.CrDr = null;
    target.layout1 = null;
    target.cardView1 = null;
    target.cardView2 = null;
    target.layout2 = null;
  }
}
