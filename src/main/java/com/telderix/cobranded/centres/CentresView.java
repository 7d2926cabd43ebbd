/*
 * Callbacks for the centre picker: location data, a list of centres, one centre's details as
 * preformatted strings, and notice that a selection was saved.
 */
package com.telderix.cobranded.centres;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.centres.Centre;
import com.telderix.cobranded.model.centres.LocationData;

import java.util.List;

public interface CentresView extends PresenterView {

    void showLocationData(LocationData response);

    void showCentreDetails(String name, String address, String phone, String centreId, String locality, String duration, boolean showSelect);

    void showCentres(List<Centre> centreList);

    void onCentreSelected();
}
