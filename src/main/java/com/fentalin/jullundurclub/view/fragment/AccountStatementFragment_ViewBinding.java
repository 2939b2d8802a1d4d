/*
 * Wires AccountStatementFragment's fields and click handlers to the inflated layout and undoes
 * that on unbind. The constructor looks up each required view by id, casts it into the matching
 * field, and sets debouncing click listeners on the submit and retry buttons. unbind nulls every
 * field and detaches both listeners, and it may run only once.
 */
package com.fentalin.jullundurclub.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fentalin.jullundurclub.R;

public class AccountStatementFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as released.
   */
  private AccountStatementFragment target;

  /**
   * Kept so unbind can remove the submit button's listener.
   */
  private View dateSubmitClickView;

  private View retryBtnClickView;

  @UiThread
  public AccountStatementFragment_ViewBinding(final AccountStatementFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType reports a missing or mistyped view, naming the quoted field in its
    // message.
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", EditText.class);
    target.inputStartDate = Utils.findRequiredViewAsType(source, R.id.input_start_date, "field 'inputStartDate'", TextInputLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", EditText.class);
    target.inputEndDate = Utils.findRequiredViewAsType(source, R.id.input_end_date, "field 'inputEndDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.date_submit, "field 'dateSubmit', method 'onViewClicked', and method 'onViewClicked'");
    target.dateSubmit = Utils.castView(view, R.id.date_submit, "field 'dateSubmit'", Button.class);
    dateSubmitClickView = view;
    // Submit runs the no-argument handler first and then the view handler, whose switch ignores
    // this id. DebouncingOnClickListener drops repeat clicks that arrive while one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'searchLay'", LinearLayout.class);
    target.recyclerViewLedgerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewLedgerList, "field 'recyclerViewLedgerList'", RecyclerView.class);
    target.ledgesListDataLayout = Utils.findRequiredViewAsType(source, R.id.ledgesListDataLayout, "field 'ledgesListDataLayout'", RelativeLayout.class);
    target.ledgerLay = Utils.findRequiredViewAsType(source, R.id.ledger_lay, "field 'ledgerLay'", RelativeLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnClickView = view;
    // Retry goes only to the view handler, which rebuilds the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.hederText = Utils.findRequiredViewAsType(source, R.id.hederText, "field 'hederText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountStatementFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    target.startDate = null;
    target.inputStartDate = null;
    target.endDate = null;
    target.inputEndDate = null;
    target.dateSubmit = null;
    target.searchLay = null;
    target.recyclerViewLedgerList = null;
    target.ledgesListDataLayout = null;
    target.ledgerLay = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.hederText = null;

    // Listeners are removed so the buttons no longer call into the fragment after unbinding.
    dateSubmitClickView.setOnClickListener(null);
    dateSubmitClickView = null;
    retryBtnClickView.setOnClickListener(null);
    retryBtnClickView = null;
  }
}
