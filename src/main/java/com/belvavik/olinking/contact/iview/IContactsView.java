/*
 * A single callback that delivers partner contacts as ContactX entries; it does not extend
 * IBaseView.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.bean.ContactX;

import java.util.List;

public interface IContactsView {

    void showPartnerContactsList(List<ContactX> results);
}
