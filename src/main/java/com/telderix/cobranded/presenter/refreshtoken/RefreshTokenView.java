/*
 * Tells the screen that a token refresh succeeded, after the new tokens are already saved to
 * preferences.
 */
package com.telderix.cobranded.presenter.refreshtoken;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.refreshtoken.RefreshTokenResponse;

public interface RefreshTokenView extends PresenterView{
    void onTokenRefreshed(RefreshTokenResponse refreshTokenResponse);
}
