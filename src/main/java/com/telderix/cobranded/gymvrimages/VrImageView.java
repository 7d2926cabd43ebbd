/*
 * Receives the VR image response, which in the shown presenter arrives only after a successful
 * fetch.
 */
package com.telderix.cobranded.gymvrimages;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.gymvrimages.VrImageResponse;

public interface VrImageView extends PresenterView {
    void showVrImages(VrImageResponse vrImageResponse);
}
