/*
 * Connects an AddressActivity to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching activity field, and attaches click listeners to the five
 * tappable views, all of which forward to the activity's single onViewClick. unbind reverses this
 * by nulling the activity fields and detaching those listeners, and it may run only once.
 */
package com.belsavik.businessbao.activitys.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.checkbox.SmoothCheckBox;
import com.belsavik.businessbao.widgets.editText.CustomEditText;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText;
import com.belsavik.businessbao.widgets.editText.FilterFaceEditText2;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private AddressActivity target;

  /**
   * Clickable views are also kept here, besides being stored on the activity, so that unbind can
   * still remove their listeners after the activity fields have been nulled.
   */
  private View cityTvView;
  private View intelligentImgView;
  private View clearTvView;
  private View intelligentTvView;
  private View submitBtnView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws, naming the field, if the id is absent or the view is not
    // of the given class, so a layout change that drops or retypes one of these views stops
    // binding at that point.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_linearlayout, "field 'addressLayout'", RelativeLayout.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.address_name_edit, "field 'nameEdit'", CustomEditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.address_phone_edit, "field 'phoneEdit'", CustomEditText.class);
    View view;
    // For clickable views the lookup and the cast are split so the same View reference can be kept
    // for listener removal; the description string names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.address_city_tv, "field 'cityTv' and method 'onViewClick'");
    target.cityTv = Utils.castView(view, R.id.address_city_tv, "field 'cityTv'", TextView.class);
    cityTvView = view;
    // The debouncing listener lets only one of a near-simultaneous burst of clicks through, and
    // onViewClick receives the tapped view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.addressInfoEdit = Utils.findRequiredViewAsType(source, R.id.address_info_edit, "field 'addressInfoEdit'", FilterFaceEditText.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.address_location_img, "field 'locationImg'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'checkBox'", SmoothCheckBox.class);
    target.companyEdit = Utils.findRequiredViewAsType(source, R.id.address_company_edit, "field 'companyEdit'", FilterFaceEditText.class);
    target.mouthLayout = Utils.findRequiredViewAsType(source, R.id.address_mouth_layout, "field 'mouthLayout'", LinearLayout.class);
    target.mouthEdit = Utils.findRequiredViewAsType(source, R.id.address_mouth_edit, "field 'mouthEdit'", CustomEditText.class);
    // Bound as a plain View with no type check, so any view class at this id is accepted.
    target.mouthLine = Utils.findRequiredView(source, R.id.address_mouth_line, "field 'mouthLine'");
    target.goodsNameLayout = Utils.findRequiredViewAsType(source, R.id.address_goods_name_layout, "field 'goodsNameLayout'", LinearLayout.class);
    target.goodsNameEdit = Utils.findRequiredViewAsType(source, R.id.address_goods_name_edit, "field 'goodsNameEdit'", FilterFaceEditText.class);
    target.discernEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'discernEdit'", FilterFaceEditText2.class);
    view = Utils.findRequiredView(source, R.id.img_intelligent_recognition, "field 'intelligentImg' and method 'onViewClick'");
    target.intelligentImg = Utils.castView(view, R.id.img_intelligent_recognition, "field 'intelligentImg'", ImageView.class);
    intelligentImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'clearTv' and method 'onViewClick'");
    target.clearTv = Utils.castView(view, R.id.tv_clear, "field 'clearTv'", TextView.class);
    clearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intelligent_recognition, "field 'intelligentTv' and method 'onViewClick'");
    target.intelligentTv = Utils.castView(view, R.id.tv_intelligent_recognition, "field 'intelligentTv'", TextView.class);
    intelligentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The submit button goes to the same onViewClick as the city, recognition and clear views.
    view = Utils.findRequiredView(source, R.id.open_submit_btn, "field 'submitBtn' and method 'onViewClick'");
    target.submitBtn = Utils.castView(view, R.id.open_submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.smsTv = Utils.findRequiredViewAsType(source, R.id.address_sms_tv, "field 'smsTv'", TextView.class);
    target.smsCheck = Utils.findRequiredViewAsType(source, R.id.address_sms_check, "field 'smsCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use any of these fields, since each is null until it is
    // bound again.
    target.addressLayout = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.cityTv = null;
    target.addressInfoEdit = null;
    target.locationImg = null;
    target.checkBox = null;
    target.companyEdit = null;
    target.mouthLayout = null;
    target.mouthEdit = null;
    target.mouthLine = null;
    target.goodsNameLayout = null;
    target.goodsNameEdit = null;
    target.discernEdit = null;
    target.intelligentImg = null;
    target.clearTv = null;
    target.intelligentTv = null;
    target.submitBtn = null;
    target.smsTv = null;
    target.smsCheck = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    cityTvView.setOnClickListener(null);
    cityTvView = null;
    intelligentImgView.setOnClickListener(null);
    intelligentImgView = null;
    clearTvView.setOnClickListener(null);
    clearTvView = null;
    intelligentTvView.setOnClickListener(null);
    intelligentTvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
