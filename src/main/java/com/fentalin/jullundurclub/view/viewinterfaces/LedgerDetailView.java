/*
 * Receives one ledger reply; LadgerDetailFragment and its subclass fill their screen from it.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import com.fentalin.jullundurclub.model.ledgerdetail.LedgerDetailResponse;

public interface LedgerDetailView extends BaseView {
    void setLedgerDetail(LedgerDetailResponse ledgerDetailResponse);
}
