/*
 * Shows a dialog whose only content is a text view filled from a string resource that explains how
 * to earn loyalty points. It uses a white custom background and can be dismissed.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class HowToEarnPointsDialogFragment extends BaseDialogFragment {

  private static final String TAG = "HowToEarnPointsDialogFragment";

  @BindView(R.id.how_to_earn_loyalty_points_description_tv) BygTextView mHowToEarnLoyaltyPointsDescription;

  @Override public int getBackgroundResId() {
    return R.drawable.custom_dialog_back_white;
  }

  @Override public View createContentView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    // Inflating with a null parent means any layout parameters on the layout's root element are
    // not applied.
    return inflater.inflate(R.layout.how_to_earn_loyalty_points, null, false);
  }

  @Override
  public void initViews(final Bundle savedInstanceState) {

    // getText keeps any styling spans in the string resource, which getString would strip.
    mHowToEarnLoyaltyPointsDescription.setText(getText(R.string.how_to_earn_loyalty_points_description_text));
  }

  /**
   * Returning true lets the user dismiss the dialog, for example with back or an outside touch.
   */
  @Override public boolean isCancelable() {
    return true;
  }
}
