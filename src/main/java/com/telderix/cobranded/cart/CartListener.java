/*
 * Callback through which CartLoader hands over the active cart, or null when the request fails.
 */
package com.telderix.cobranded.cart;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.cart.ActiveCart;

public interface CartListener extends PresenterView {
  void onCartLoaded(ActiveCart cart);
}
