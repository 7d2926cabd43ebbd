/*
 * Shows a screen with a button that opens the device's system settings, shown when there is no
 * internet connection. The button's click reaches onClick through the binding, and the id check
 * routes it to an ACTION_SETTINGS intent. There is no presenter, and initViews, onResume and
 * refreshData add no behaviour.
 */
package com.telderix.cobranded.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.ragefitnessgym.R;

public class InternetConnectionCheckDialogFragment extends BaseFragment {

  private static final String TAG = "InternetConnectionCheckDialogFragment";
  @BindView(R.id.setting_bt) BygButton mSettingBt;

  @Override public View createContentView(final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.internet_connect_dialog_fragment, container, false);
  }

  @Override protected BasePresenter getPresenter() {
    return null;
  }

  @Override public void initViews(final Bundle savedInstanceState) {

  }

  /**
   * The annotation names no id; the matching binding attaches this handler to setting_bt, which is
   * why the id is checked here.
   */
  @OnClick void onClick(View view){
    if(view.getId() == R.id.setting_bt){
      // Request code 0 is passed to startActivityForResult; nothing in this class reads the result
      // when the user returns from settings.
      startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override public void refreshData(final Bundle savedInstanceState) {

  }
}
