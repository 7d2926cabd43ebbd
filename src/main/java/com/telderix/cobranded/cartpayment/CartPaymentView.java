/*
 * Callbacks for the cart and checkout screen that CartPaymentPresenter drives. The interface also
 * takes in CartView's cart callbacks and OrderListener's order callback, so one implementation
 * receives every result that presenter sends. Most response parameters may be null, which marks a
 * failed request.
 */
package com.telderix.cobranded.cartpayment;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.cart2.CartView;
import com.telderix.cobranded.model.cart.CartEditResponse;
import com.telderix.cobranded.model.cart.DeleteCartResponse;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.makepayment.MakePaymentResponse;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;
import com.telderix.cobranded.order.OrderListener;

public interface CartPaymentView extends PresenterView, CartView, OrderListener {

    void showCartItemDeleted(DeleteCartResponse response);

    void showPaymentResult(MakePaymentResponse response);

    void showCommonResult(CommonResponse response);

    void showUserAccount(UserAccountResponse response, boolean showDetails);

    void showCartEdited(CartEditResponse response);

    void onCartCleared(boolean cleared);
}
