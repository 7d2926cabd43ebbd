/*
 * Binds InternetConnectionCheckDialogFragment's settings button and forwards its clicks to the
 * fragment's onClick through a debounced listener. The binding keeps its own reference to the
 * button so unbind can remove that listener after clearing the fragment's field. The constructor
 * runs once per view tree, and unbind may run once.
 */
package com.telderix.cobranded.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.ragefitnessgym.R;

public class InternetConnectionCheckDialogFragment_ViewBinding implements Unbinder {
  private InternetConnectionCheckDialogFragment target;

  private View settingButtonView;

  public InternetConnectionCheckDialogFragment_ViewBinding(
      final InternetConnectionCheckDialogFragment target, View source) {
    this.target = target;

    View view;
    // The button is found as a plain View and then cast, so the same instance can be both the
    // typed field and the owner of the listener.
    view = Utils.findRequiredView(source, R.id.setting_bt, "field 'mSettingBt' and method 'onClick'");
    target.mSettingBt = Utils.castView(view, R.id.setting_bt, "field 'mSettingBt'", BygButton.class);
    settingButtonView = view;
    // The listener captures the fragment, and debouncing drops a second tap that arrives before
    // the first is handled, so Settings is started once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InternetConnectionCheckDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingBt = null;

    // Detaching the listener releases the button's reference to the fragment, which the captured
    // target would otherwise keep alive.
    settingButtonView.setOnClickListener(null);
    settingButtonView = null;
  }
}
