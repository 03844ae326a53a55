/*
 * Binds HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's matching field, and gives the sign and delivery tiles debounced
 * listeners that both forward to onViewClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.belsavik.businessbao.fragments.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavik.business.R;
import com.belsavik.businessbao.widgets.layout.LinearLayoutSideslip;
import com.belsavik.businessbao.widgets.slideview.AutoSlideView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the sign tile so unbind can detach its listener.
   */
  private View view2131296673;

  /**
   * Keeps the delivery tile for the same reason.
   */
  private View view2131296666;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has a different view type; the quoted text
    // names the field in that error.
    target.takePieceCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_take_piece_count, "field 'takePieceCountTextView'", TextView.class);
    target.deliveryCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count, "field 'deliveryCountTextView'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.txtLanPiece = Utils.findRequiredViewAsType(source, R.id.txt_lanPiece, "field 'txtLanPiece'", TextView.class);
    target.txtSign = Utils.findRequiredViewAsType(source, R.id.txt_sign, "field 'txtSign'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", AutoSlideView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayoutSideslip.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", LinearLayout.class);
    target.noticeTV = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_sign, "method 'onViewClick'");
    view2131296673 = view;
    // The debouncing listener drops a click that arrives right after another one before it reaches
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delivery, "method 'onViewClick'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePieceCountTextView = null;
    target.deliveryCountTextView = null;
    target.rvMain = null;
    target.rl_root = null;
    target.txtLanPiece = null;
    target.txtSign = null;
    target.banner = null;
    target.contentContainer = null;
    target.noticeLayout = null;
    target.noticeTV = null;

    // Detaching the listeners stops the tiles from keeping the fragment reachable after unbinding.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
