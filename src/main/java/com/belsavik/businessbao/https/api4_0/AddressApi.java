/*
 * Posts a contacts search (name, tel, page, size) to base("requestContactsInfo"), and the reply
 * arrives in the callback.
 */
package com.belsavik.businessbao.https.api4_0;

import com.belsavik.businessbao.beans.resp.ContactsBean;

import static com.belsavik.businessbao.https.api4_0.ApiHelper.base;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.body;
import static com.belsavik.businessbao.https.api4_0.ApiHelper.post;

/**
 * 收件人联系人
 */
public class AddressApi {

    /** body: {name, tel, page, size} */
    public void requestContactsInfo(String name, String tel, String page, String size, RestfulHttpCallback<ContactsBean> callback) {
        // page and size are Strings, so the JSON carries them quoted, for example "1".
        post(base("requestContactsInfo"), body("name", name, "tel", tel, "page", page, "size", size), callback);
    }
}
