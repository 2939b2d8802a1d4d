/*
 * Declares a contact details request with an optional loading indicator.
 */
package com.fentalin.jullundurclub.presenter;

public interface ContactUsPresenter {
       void getContactsDetail(boolean loading);
}
