/*
 * Delivers the contact details reply, with a message-less error callback.
 */
package com.fentalin.jullundurclub.view.viewinterfaces;

import com.fentalin.jullundurclub.model.ContactUsResponse;

public interface ContactUsView extends BaseView {
    void setContactData(ContactUsResponse contactUsResponse);

    void onError();
}
