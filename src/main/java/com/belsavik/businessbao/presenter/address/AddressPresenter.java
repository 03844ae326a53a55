/*
 * Fetches contact records through AddressApi for a name and phone filter and hands the result to a
 * caller-supplied listener. A response with error code "0000" passes its data to the listener. Any
 * other code passes null and shows the server's error message as a toast.
 */
package com.belsavik.businessbao.presenter.address;

import android.content.Context;

import com.belsavik.businessbao.beans.resp.ContactsBean;
import com.belsavik.businessbao.https.api4_0.AddressApi;
import com.belsavik.businessbao.https.api4_0.RestfulHttpCallback;
import com.belsavik.businessbao.listener.ICallBackResultListener;
import com.belsavik.businessbao.utils.UIUtil;

public class AddressPresenter {
    private Context coreActivity;
    private AddressApi addressApi=new AddressApi();
    public AddressPresenter(Context coreActivity){
        this.coreActivity=coreActivity;
    }
    public void getContacts(String name, String tel, final ICallBackResultListener listener){
        // The literal strings "1" and "20" are sent on every call, so callers cannot change them.
        // Only a response that arrives in onSucess reaches the listener; onFaile and onCancel just
        // defer to the base callback.
        addressApi.requestContactsInfo(name, tel, "1", "20", new RestfulHttpCallback<ContactsBean>(){
            @Override
            public void onSucess(ContactsBean contactsBean) {
                super.onSucess(contactsBean);
                if("0000".equalsIgnoreCase(contactsBean.getErrorcode())){
                    if(listener!=null)listener.onCallBack(contactsBean.getData());
                }else{
                    if(listener!=null)listener.onCallBack(null);
                    UIUtil.showToast(contactsBean.getErrormsg());
                }
            }

            @Override
            public void onFaile(Exception e) {
                super.onFaile(e);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }
}
