package com.fentalin.jullundurclub.presenter;

public interface LedgerDetailPresenter {
    /**
     * Loads ledger entries for a member between two date strings.
     */
    void getLedgerDetail(String memberId, String fromDate, String toDate);
}
