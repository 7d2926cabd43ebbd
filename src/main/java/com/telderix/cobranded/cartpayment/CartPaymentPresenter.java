/*
 * Drives the cart and checkout screen: each public method makes one ApiRequestManager call and
 * forwards the outcome to the CartPaymentView given at construction. Most methods wrap the request
 * in showProgress and hideProgress and report a failure by passing null or false to the same
 * callback used for success, so the view handles both in one place. loadUserAccount differs
 * because progress is optional and failures produce no callback, and so does loadActiveCart, whose
 * success path leaves progress visible. The calls are independent, and the presenter keeps no
 * state of its own besides the view.
 */
package com.telderix.cobranded.cartpayment;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.cart.ActiveCart;
import com.telderix.cobranded.model.cart.CartEditResponse;
import com.telderix.cobranded.model.cart.CartItem;
import com.telderix.cobranded.model.cart.DeleteCartResponse;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.makepayment.MakePaymentRequest;
import com.telderix.cobranded.model.makepayment.MakePaymentResponse;
import com.telderix.cobranded.model.order.OrderRequest;
import com.telderix.cobranded.model.order.OrderResponse;
import com.telderix.cobranded.model.payment_status.PaymentStatusRequest;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class CartPaymentPresenter extends BasePresenter {

    private CartPaymentView view;

    public CartPaymentPresenter(ApiRequestManager apiService, CartPaymentView view) {
        super(apiService);
        this.view = view;
    }

    /**
     * A null DeleteCartResponse in showCartItemDeleted means the request threw; a non-null one is
     * whatever the server returned.
     */
    public void deleteCartItem(CartItem item) {
        view.showProgress();
        apiService.deleteCartItem(item, new Action1<DeleteCartResponse>() {
            @Override
            public void call(DeleteCartResponse response) {
                view.hideProgress();
                view.showCartItemDeleted(response);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                view.showCartItemDeleted(null);
            }
        });
    }

    /**
     * Same pattern as deleteCartItem: showPaymentResult receives null when the request throws, so
     * the view must null-check before reading the payment outcome.
     */
    public void makePayment(MakePaymentRequest makePaymentRequest) {
        view.showProgress();
        apiService.makePayment(makePaymentRequest, new Action1<MakePaymentResponse>() {
            @Override
            public void call(MakePaymentResponse makePaymentResponse) {
                view.hideProgress();
                view.showPaymentResult(makePaymentResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                view.showPaymentResult(null);
            }
        });
    }

    /**
     * onOrderReceived comes from OrderListener and is called with null when placing the order
     * fails.
     */
    public void placeOrder(OrderRequest orderRequest) {
        view.showProgress();
        apiService.placeOrder(orderRequest, new Action1<OrderResponse>() {
            @Override
            public void call(OrderResponse orderResponse) {
                view.hideProgress();
                view.onOrderReceived(orderResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                view.onOrderReceived(null);
            }
        });
    }

    /**
     * The status check result goes to showCommonResult, with null standing for a failed request.
     */
    public void getPaymentStatus(PaymentStatusRequest paymentStatusRequest) {
        view.showProgress();
        apiService.getPaymentStatus(paymentStatusRequest, new Action1<CommonResponse>() {
            @Override
            public void call(CommonResponse response) {
                view.hideProgress();
                view.showCommonResult(response);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                view.showCommonResult(null);
            }
        });
    }

    /**
     * cartId goes to the request unchanged. Success forwards the response's mStatus and an error
     * becomes false, so onCartCleared gets a single boolean either way.
     */
    public void clearCart(String cartId) {
        view.showProgress();
        apiService.clearCart(cartId, new Action1<CommonResponse>() {
            @Override
            public void call(CommonResponse response) {
                view.hideProgress();
                view.onCartCleared(response.mStatus);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                view.onCartCleared(false);
            }
        });
    }

    /**
     * showProgress decides whether the indicator is touched at all, so a caller can pass false to
     * fetch the account without showing it. showDetails plays no part in the request and is only
     * handed back to showUserAccount. Both are final because the anonymous callbacks capture them.
     */
    public void loadUserAccount(final boolean showProgress, final boolean showDetails) {
        if (showProgress)
            view.showProgress();
        apiService.getUserAccount(new Action1<UserAccountResponse>() {
            @Override
            public void call(UserAccountResponse response) {
                if (showProgress)
                    view.hideProgress();
                view.showUserAccount(response, showDetails);
            }
        }, new Action1<Throwable>() {
            // An error only hides the indicator, and only if it was shown; the view gets no
            // callback.
            @Override
            public void call(Throwable throwable) {
                if (showProgress)
                    view.hideProgress();
            }
        });
    }

    /**
     * On failure the view is told the cart is empty instead of receiving an error.
     */
    public void loadActiveCart() {
        view.showProgress();
        apiService.getActiveCart(new Action1<ActiveCart>() {
            @Override
            public void call(ActiveCart activeCart) {
                // progress is left for the view to hide after showing the cart
                view.showActiveCart(activeCart);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                view.showEmptyCart();
            }
        });
    }

    /**
     * showCartEdited receives null when the edit request throws, and otherwise the server's
     * CartEditResponse.
     */
    public void editCartItem(CartItem cartItem) {
        view.showProgress();
        apiService.editCartItem(cartItem, new Action1<CartEditResponse>() {
            @Override
            public void call(CartEditResponse response) {
                view.hideProgress();
                view.showCartEdited(response);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                view.showCartEdited(null);
            }
        });
    }
}
