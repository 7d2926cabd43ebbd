/*
 * A single callback through which a screen receives a generic CommonResponse.
 */
package com.telderix.cobranded.commonresult;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.common.CommonResponse;

public interface CommonResultView extends PresenterView {
    void showCommonResult(CommonResponse commonResponse);
}
