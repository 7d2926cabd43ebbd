/*
 * Requests the active cart through the API request manager and reports the outcome to the single
 * listener given at construction.
 */
package com.telderix.cobranded.cart;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.cart.ActiveCart;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class CartLoader extends BasePresenter {

  private CartListener listener;

  public CartLoader(ApiRequestManager apiService, CartListener listener) {
    super(apiService);
    this.listener = listener;
  }

  public void loadCart() {
    apiService.getActiveCart(new Action1<ActiveCart>() {
      @Override
      public void call(ActiveCart activeCart) {
        listener.onCartLoaded(activeCart);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        // A failed request is reported as a null cart rather than as an error, so listeners must
        // handle null.
        listener.onCartLoaded(null);
      }
    });
  }
}
