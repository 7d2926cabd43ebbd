/*
 * Screen contract with two outcomes: show a loaded active cart, or show an empty cart.
 */
package com.telderix.cobranded.cart2;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.cart.ActiveCart;

public interface CartView extends PresenterView {
    void showActiveCart(ActiveCart activeCart);

    void showEmptyCart();
}
