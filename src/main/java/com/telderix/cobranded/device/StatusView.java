/*
 * Adds a boolean status callback to the progress handling inherited from PresenterView.
 */
package com.telderix.cobranded.device;

import com.telderix.cobranded.base.PresenterView;

public interface StatusView extends PresenterView {

    void setStatus(boolean status);
}
