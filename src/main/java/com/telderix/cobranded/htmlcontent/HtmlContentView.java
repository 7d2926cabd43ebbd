/*
 * Displays an HTML document given as a string, for either requested page.
 */
package com.telderix.cobranded.htmlcontent;

import com.telderix.cobranded.base.PresenterView;

public interface HtmlContentView extends PresenterView {
    void showHtmlContent(String htmlContent);
}
