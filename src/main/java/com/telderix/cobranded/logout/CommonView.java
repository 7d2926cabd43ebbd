/*
 * Receives the raw common response of the logout request and interprets it itself.
 */
package com.telderix.cobranded.logout;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.common.CommonResponse;

public interface CommonView extends PresenterView {
    void showCommonResponse(CommonResponse commonResponse);
}
