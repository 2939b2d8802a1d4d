/*
 * Screen contract that receives the account statements reply, plus BaseView's progress and error
 * hooks.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import com.fentalin.jullundurclub.model.accountstatement.AccountStatementsResponse;

public interface AccountStatementView extends BaseView {
    void setAccountStatements(AccountStatementsResponse accountStatements);
}
