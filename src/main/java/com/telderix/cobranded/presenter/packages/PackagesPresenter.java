/*
 * Loads paged package lists and the active cart for a packages screen and reports each result to
 * the view. Two methods call the same package endpoint. loadPackages drives the progress indicator
 * and the error display, while loadCartPackages runs without progress and forwards null for a null
 * body or a failure. loadActiveCart also turns a failure into a null cart, so the view must accept
 * null in both cart callbacks.
 */
package com.telderix.cobranded.presenter.packages;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.cart.ActiveCart;
import com.telderix.cobranded.model.packages.PackagesResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.utils.Logger;

import rx.functions.Action1;

public class PackagesPresenter extends BasePresenter {
    private static final String TAG = "a";
    private PackagesView view;

    public PackagesPresenter(ApiRequestManager apiService, PackagesView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * The take, skip and type arguments go to the API exactly as given, with no parsing or checks
     * here.
     */
    public void loadPackages(String take, String skip, String type) {
        view.showProgress();
        apiService.getPackages(take, skip, type, new Action1<PackagesResponse>() {
            @Override
            public void call(PackagesResponse packagesResponse) {
                // Progress starts with showProgress but ends with hidePackagesProgress, so the
                // view's version of the latter decides which indicator goes away.
                view.hidePackagesProgress();
                if (packagesResponse != null) {
                    view.showPackages(packagesResponse);
                } else {
                    view.showError();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hidePackagesProgress();
                // A failure is only logged under TAG. showError runs only for a null response, so
                // a network error puts no error on screen.
                Logger.log(TAG, throwable.getMessage());
            }
        });
    }

    public void loadActiveCart() {
        apiService.getActiveCart(new Action1<ActiveCart>() {
            @Override
            public void call(ActiveCart activeCart) {
                view.showActiveCart(activeCart);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed cart fetch reaches the view as a null cart, not as an error.
                view.showActiveCart(null);
            }
        });
    }

    public void loadCartPackages(String take, String skip, String type) {
        apiService.getPackages(take, skip, type, new Action1<PackagesResponse>() {
            @Override
            public void call(PackagesResponse packagesResponse) {
                // A null body and a thrown error both arrive as showCartPackages(null), so the
                // view cannot tell them apart.
                if (packagesResponse != null) {
                    view.showCartPackages(packagesResponse);
                } else {
                    view.showCartPackages(null);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showCartPackages(null);
                Logger.log(TAG, throwable.getMessage());
            }
        });
    }
}
