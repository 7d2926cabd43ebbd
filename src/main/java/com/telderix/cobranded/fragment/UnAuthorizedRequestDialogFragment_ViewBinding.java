/*
 * Binds the title text, message text and action button of UnAuthorizedRequestDialogFragment, and
 * routes button clicks to its onClick. The button is looked up once as a plain View and cast to
 * BygButton for the field. It is kept in actionView so that unbind can later remove its listener.
 */
package com.telderix.cobranded.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class UnAuthorizedRequestDialogFragment_ViewBinding implements Unbinder {
  private UnAuthorizedRequestDialogFragment target;

  private View actionView;

  public UnAuthorizedRequestDialogFragment_ViewBinding(final UnAuthorizedRequestDialogFragment target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", BygTextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageTv'", BygTextView.class);
    actionView = Utils.findRequiredView(source, R.id.submit_bt, "field 'mActionBt' and method 'onClick'");
    target.mActionBt = Utils.castView(actionView, R.id.submit_bt, "field 'mActionBt'", BygButton.class);
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a burst
    // of taps does not each reach onClick.
    actionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UnAuthorizedRequestDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mTitleTv = null;
    target.mMessageTv = null;
    target.mActionBt = null;

    // The anonymous listener holds the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
