/*
 * Combines progress and status callbacks with one that renders a PT package detail, which is null
 * after a failed fetch.
 */
package com.telderix.cobranded.presenter.ptpackagedetail;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.ptpackagedetail.PtPackageDetail;
import com.telderix.cobranded.device.StatusView;

public interface PtPackageDetailView extends PresenterView, StatusView {

    void showPtPackageDetail(PtPackageDetail ptPackageDetailResponse);
}
