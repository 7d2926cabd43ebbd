/*
 * A single callback through which a screen receives a CommonResponse as a status.
 */
package com.telderix.cobranded.commonstatus;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.common.CommonResponse;

public interface CommonStatusView extends PresenterView {

    void showCommonStatus(CommonResponse status);

}
