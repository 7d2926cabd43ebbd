/*
 * Callbacks for the packages screen: either the combined active and expired packages, or a
 * no-packages state when neither list came back.
 */
package com.telderix.cobranded.userpackages;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.userpackages.UserAllActiveAndExpiryPackage;

/**
 * Interface For user packages view
 */
public interface UserPackagesView extends PresenterView {
    void showUserPackages(UserAllActiveAndExpiryPackage data);

    void showNoPackages();
}
