/*
 * Displays an HTML string in a text view. newInstance puts the string into the fragment's
 * arguments, onCreate reads it back into htmlContent, and initViews parses it into styled text,
 * with an HtmlImageGetter supplying images, and sets the result on the bound view. The fragment
 * has no presenter and does nothing on refresh.
 */
package com.telderix.cobranded.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.html.HtmlImageGetter;
import com.telderix.cobranded.ragefitnessgym.R;

public class HtmlContentFragment extends BaseFragment{

  private static final String TAG = "HtmlContentFragment";
  @BindView(R.id.html_content_tv) BygTextView mHtmlContentTv;
  private String htmlContent;

  public static HtmlContentFragment newInstance(String htmlContentString) {
    final HtmlContentFragment mHtmlContentFragment = new HtmlContentFragment();
    final Bundle mBundle = new Bundle();
    // The key written here must match the one read in onCreate; a mismatch leaves htmlContent
    // null.
    mBundle.putString("html_content_string", htmlContentString);
    mHtmlContentFragment.setArguments(mBundle);
    return mHtmlContentFragment;
  }

  @Override
  public View createContentView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.html_content_fragment, container, false);
  }

  @Override
  protected BasePresenter getPresenter() {
    return null;
  }

  @Override
  public void initViews(final Bundle savedInstanceState) {

    // The image getter receives the target text view and the activity, because Html calls it for
    // each img tag while parsing.
    HtmlImageGetter htmlImageGetter = new HtmlImageGetter(mHtmlContentTv, getActivity());
    Spannable html;
    // From API level 24 the flag-taking overload is used with legacy mode, and older levels use
    // the older overload, so both paths parse in the same legacy way. The tag handler is null, so
    // unknown tags are skipped.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
      // The cast to Spannable relies on the Spanned that Html.fromHtml returns also being mutable.
      html = (Spannable) Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY, htmlImageGetter, null);
    }else {
      html = (Spannable) Html.fromHtml(htmlContent, htmlImageGetter, null);
    }


    mHtmlContentTv.setText(html);
  }

  @Override
  public void refreshData(final Bundle savedInstanceState) {

  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reading the argument in onCreate keeps it available after recreation, because arguments are
    // saved and restored by the framework, whereas a field set directly would be lost.
    htmlContent = getArguments().getString("html_content_string");
  }
}
