/*
 * Binds HtmlContentFragment's HTML text view by id and clears it again on unbind. A missing view
 * or one of the wrong type makes the lookup throw, and a second unbind throws
 * IllegalStateException.
 */
package com.telderix.cobranded.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class HtmlContentFragment_ViewBinding implements Unbinder {
  private HtmlContentFragment target;

  public HtmlContentFragment_ViewBinding(HtmlContentFragment target, View source) {
    this.target = target;

    target.mHtmlContentTv = Utils.findRequiredViewAsType(source, R.id.html_content_tv, "field 'mHtmlContentTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    HtmlContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment field needs clearing, because this binding attaches no listeners.
    target.mHtmlContentTv = null;
  }
}
