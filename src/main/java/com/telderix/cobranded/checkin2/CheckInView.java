/*
 * Receives one of three things: an event response (null when the request failed), a listing, or a
 * no-listing signal when the listing body is null.
 */
package com.telderix.cobranded.checkin2;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.checkin.CheckInEventResponse;
import com.telderix.cobranded.model.checkin.CheckInListingData;

public interface CheckInView extends PresenterView {

    public void showCheckInResponse(CheckInEventResponse checkInEventResponse);

    public void showCheckInListing(CheckInListingData checkInListingData);

    public void showNoListing();
}
