/*
 * Callbacks the description presenter uses to render a fetched description, or an empty state when
 * the response is null.
 */
package com.telderix.cobranded.presenter.packagedescription;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.packagedescription.PackageDescriptionResponse;

public interface PackageDescriptionView extends PresenterView {
    void showPackageDescription(PackageDescriptionResponse packageDescriptionResponse);

    void showEmptyState();
}
