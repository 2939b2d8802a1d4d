package com.fentalin.jullundurclub.presenter;

public interface LedgerDetailPresenter {
    /**
     * Loads the detail of one bill, by bill number, account code and bill date.
     */
    void getLedgerDetail(String billNumber, String accountCode, String billDate);
}
