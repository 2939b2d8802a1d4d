/*
 * Declares the requests for a member's account statements, either unbounded or between two dates.
 */
package com.fentalin.jullundurclub.presenter;

public interface AccountStatementPresenter {
    void getAccountStatements(String memberId, boolean progressDialog);

    void getAccountStatementsSearch(boolean progressDialog,String memberId, String fromDate, String toDate);
}
