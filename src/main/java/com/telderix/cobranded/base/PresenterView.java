/*
 * Callbacks a presenter uses to show and hide a progress indicator.
 */
package com.telderix.cobranded.base;

public interface PresenterView {

    void showProgress();

    void hideProgress();

}
