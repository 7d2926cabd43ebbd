/*
 * Adds package list callbacks to the cart view. showCartPackages may receive null when the body is
 * null or the fetch fails.
 */
package com.telderix.cobranded.presenter.packages;

import com.telderix.cobranded.model.packages.PackagesResponse;
import com.telderix.cobranded.cart2.CartView;

public interface PackagesView extends CartView {
    void showPackages(PackagesResponse packagesResponse);

    void showCartPackages(PackagesResponse packagesResponse);

    void hidePackagesProgress();

    void showError();
}
