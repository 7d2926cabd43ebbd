/*
 * Callbacks that CheckInPresenter uses to hand the screen check-in listings, cancel results and a
 * sign-in redirect, on top of the PresenterView progress methods.
 */
package com.telderix.cobranded.checkin;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.checkin.CheckInListingData;
import com.telderix.cobranded.model.common.CommonResponse;

/**
 * Output View interface for Check In screen
 */
public interface CheckInView extends PresenterView {
    void showCheckInListing(CheckInListingData data);

    void showCheckInResult(CommonResponse data);

    void navigateToSignIn();
}
