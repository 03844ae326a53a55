/*
 * Binds the address book activity's search box, tab labels, pager and search layout, and routes
 * taps on the two tab layouts and the search button to onClickView. The three clickable views are
 * kept in fields so unbind can detach their listeners. unbind also nulls the activity's fields and
 * throws if called twice.
 */
package com.belsavik.businessbao.activitys.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.NoScrollViewPager;
import com.belsavik.businessbao.widgets.editText.ClearEditText;

public class AddressRecordActivity_ViewBinding implements Unbinder {
  private AddressRecordActivity target;

  private View sendAddressLayoutView;
  private View receiveAddressLayoutView;
  private View recordSearchTvView;

  @UiThread
  public AddressRecordActivity_ViewBinding(AddressRecordActivity target) {
    // Looks up ids across the whole window through its decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressRecordActivity_ViewBinding(final AddressRecordActivity target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search_today, "field 'searchEdit'", ClearEditText.class);
    target.sendAddressTv = Utils.findRequiredViewAsType(source, R.id.send_address_tv, "field 'sendAddressTv'", TextView.class);
    target.receiveAddressTv = Utils.findRequiredViewAsType(source, R.id.receive_address_tv, "field 'receiveAddressTv'", TextView.class);
    // Throws if view_pager is missing or is not a NoScrollViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    View view;
    // These three views are not stored on the activity; the description names only the method, and
    // onClickView tells them apart by id.
    view = Utils.findRequiredView(source, R.id.send_address_layout, "method 'onClickView'");
    sendAddressLayoutView = view;
    // The debouncing listener lets only one of a near-simultaneous burst of taps reach
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive_address_layout, "method 'onClickView'");
    receiveAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_search_tv, "method 'onClickView'");
    recordSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.sendAddressTv = null;
    target.receiveAddressTv = null;
    target.viewPager = null;
    target.searchLayout = null;

    // Listeners are detached after the activity fields are nulled, using the references kept in
    // this binding.
    sendAddressLayoutView.setOnClickListener(null);
    sendAddressLayoutView = null;
    receiveAddressLayoutView.setOnClickListener(null);
    receiveAddressLayoutView = null;
    recordSearchTvView.setOnClickListener(null);
    recordSearchTvView = null;
  }
}
