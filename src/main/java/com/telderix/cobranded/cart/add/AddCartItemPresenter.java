/*
 * Sends one cart item to the server and reports back to an AddCartItemView as a single boolean,
 * with the progress indicator shown while the request runs.
 */
package com.telderix.cobranded.cart.add;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.cart.CartItem;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class AddCartItemPresenter extends BasePresenter {

    private AddCartItemView view;

    public AddCartItemPresenter(ApiRequestManager apiService, AddCartItemView view) {
        super(apiService);
        this.view = view;
    }

    /**
     * On success the response's mStatus is passed through, and a thrown error is reported as
     * false, so the view cannot tell a server-side rejection from a network failure.
     */
    public void addItem(CartItem item) {
        view.showProgress();
        apiService.addCartItem(item, new Action1<CommonResponse>() {
            @Override
            public void call(CommonResponse commonResponse) {
                view.hideProgress();
                view.onItemAdded(commonResponse.mStatus);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
                view.onItemAdded(false);
            }
        });

    }

}
