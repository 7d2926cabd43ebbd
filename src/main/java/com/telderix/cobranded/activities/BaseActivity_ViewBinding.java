/*
 * Wires a BaseActivity to its layout. The constructor looks up each required view under the given
 * root, casts it to the field's type and stores it on the activity, then routes the cart layout's
 * clicks to the activity's onClick. unbind reverses this by nulling every view field and detaching
 * the click listener, and it may run only once per binding.
 */
package com.telderix.cobranded.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Held only so that unbind can remove the click listener installed on the cart layout.
   */
  private View cartLayoutView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
   * contain all thirteen ids.
   */
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRightToolbarTitle = Utils.findRequiredViewAsType(source, R.id.right_toolbar_title, "field 'mRightToolbarTitle'", TextView.class);
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mLeftImage'", ImageView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImage'", ImageView.class);
    target.mTabInnerLayout = Utils.findRequiredViewAsType(source, R.id.tab_inner_layout, "field 'mTabInnerLayout'", LinearLayout.class);
    target.mProgressImageView = Utils.findRequiredViewAsType(source, R.id.progress_image, "field 'mProgressImageView'", ImageView.class);
    target.mUserAsLeadTv = Utils.findRequiredViewAsType(source, R.id.user_as_lead_message_tv, "field 'mUserAsLeadTv'", BygTextView.class);
    // The cart layout is fetched once as a plain View so that one object can be cast into
    // mCartLayout and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.cart_layout, "field 'mCartLayout' and method 'onClick'");
    target.mCartLayout = Utils.castView(view, R.id.cart_layout, "field 'mCartLayout'", RelativeLayout.class);
    cartLayoutView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRightMostLayout = Utils.findRequiredViewAsType(source, R.id.right_most_layout, "field 'mRightMostLayout'", RelativeLayout.class);
    target.mRightMostIw = Utils.findRequiredViewAsType(source, R.id.right_most_iw, "field 'mRightMostIw'", ImageView.class);
    target.mCartCountTv = Utils.findRequiredViewAsType(source, R.id.cart_count_tv, "field 'mCartCountTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind call hits the exception above instead of
    // clearing the fields again.
    this.target = null;

    target.mAppbar = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRightToolbarTitle = null;
    target.mLeftImage = null;
    target.mRightImage = null;
    target.mTabInnerLayout = null;
    target.mProgressImageView = null;
    target.mUserAsLeadTv = null;
    target.mCartLayout = null;
    target.mRightMostLayout = null;
    target.mRightMostIw = null;
    target.mCartCountTv = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    cartLayoutView.setOnClickListener(null);
    cartLayoutView = null;
  }
}
