/*
 * Connects a MyselfFragment to the views of its inflated layout: the constructor finds each
 * required view in source, stores eleven of them in the fragment's fields, and wires nine
 * clickable views to the fragment's single onViewClick method. Those nine clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners later. The
 * constructor runs on the UI thread, and unbind may run only once, after which the fragment's view
 * fields are null.
 */
package com.belsavik.businessbao.fragments.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.TitleBar;

public class MyselfFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyselfFragment target;

  /**
   * This field and the eight view fields below it each hold one clickable view found in the
   * constructor, kept only so that unbind can remove its click listener.
   */
  private View view7f09019b;

  private View view7f09019c;

  private View view7f090021;

  private View view7f09001b;

  private View view7f09014a;

  private View view7f090149;

  private View view7f090199;

  private View view7f0901a3;

  private View view7f0901a0;

  @UiThread
  public MyselfFragment_ViewBinding(final MyselfFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.myself_name_tv, "field 'nameTv'", TextView.class);
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.myself_site_name_tv, "field 'siteNameTv'", TextView.class);
    target.empCodeTv = Utils.findRequiredViewAsType(source, R.id.myself_emp_code_tv, "field 'empCodeTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.myself_phone_tv, "field 'phoneTv'", TextView.class);
    // A plain lookup comes first so the same view can be cast into the fragment's field and also
    // given a click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.linear_inputSetting, "field 'linearInputSetting' and method 'onViewClick'");
    target.linearInputSetting = Utils.castView(view, R.id.linear_inputSetting, "field 'linearInputSetting'", LinearLayout.class);
    view7f09019b = view;
    // Every listener passes the clicked view to onViewClick, so one method serves all nine views
    // and can tell them apart by that view; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_inputTest, "field 'linear_inputTest' and method 'onViewClick'");
    target.linear_inputTest = Utils.castView(view, R.id.linear_inputTest, "field 'linear_inputTest'", LinearLayout.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Llsiginer_manager, "field 'Llsiginer_manager' and method 'onViewClick'");
    target.Llsiginer_manager = Utils.castView(view, R.id.Llsiginer_manager, "field 'Llsiginer_manager'", LinearLayout.class);
    view7f090021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLStadeMent, "field 'LLStadeMent' and method 'onViewClick'");
    target.LLStadeMent = Utils.castView(view, R.id.LLStadeMent, "field 'LLStadeMent'", LinearLayout.class);
    view7f09001b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScanImg' and method 'onViewClick'");
    target.imgScanImg = Utils.castView(view, R.id.img_scan, "field 'imgScanImg'", ImageView.class);
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.setting_update_version_text, "field 'versionTv'", TextView.class);
    // The last four clickable views get a listener but no fragment field, so the fragment reaches
    // them only through onViewClick.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClick'");
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_custom_layout, "method 'onViewClick'");
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_update_layout, "method 'onViewClick'");
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_scan_data, "method 'onViewClick'");
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Releases every view reference held by the fragment and by this object; CallSuper requires any
   * subclass that overrides this method to call it.
   */
  @CallSuper
  @Override
  public void unbind() {
    MyselfFragment target = this.target;
    // A second call finds target already null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.nameTv = null;
    target.siteNameTv = null;
    target.empCodeTv = null;
    target.phoneTv = null;
    target.linearInputSetting = null;
    target.linear_inputTest = null;
    target.Llsiginer_manager = null;
    target.LLStadeMent = null;
    target.imgScanImg = null;
    target.versionTv = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the fragment and would keep it reachable from any view that outlives the binding.
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f090021.setOnClickListener(null);
    view7f090021 = null;
    view7f09001b.setOnClickListener(null);
    view7f09001b = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
