/*
 * Fetches active and expired user packages in one request and tells UserPackagesView either to
 * list them or to show an empty state. Progress is shown before the call and hidden in both
 * callbacks.
 */
package com.telderix.cobranded.userpackages;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.userpackages.UserAllActiveAndExpiryPackage;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

/**
 * Presenter for User Packages related events
 */
public class UserPackagesPresenter extends BasePresenter {
    private UserPackagesView view;

    public UserPackagesPresenter(ApiRequestManager apiService,UserPackagesView view) {
        super(apiService);
        this.view = view;
    }

    public void loadUserPackages(String activePackageType,String expiryPackageType) {

        view.showProgress();

        // Both package type strings are forwarded unchanged, and the combined result comes back as
        // a single object.
        apiService.getActiveAndExpiryPackages(activePackageType,expiryPackageType,new Action1<UserAllActiveAndExpiryPackage>() {
                    @Override
                    public void call(UserAllActiveAndExpiryPackage data) {
                        view.hideProgress();
                        // The empty state needs both halves missing; for example, active packages
                        // present with no expired ones still go to showUserPackages.
                        if (data.mActiveUserPackagesResponse == null && data.mExpiryUserPackagesResponse == null) {
                            view.showNoPackages();
                        } else {
                            view.showUserPackages(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                    }
                });
    }
}
