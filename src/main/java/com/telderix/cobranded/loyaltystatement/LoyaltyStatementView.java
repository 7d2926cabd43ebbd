/*
 * Screen contract for loyalty statements: show a returned statement, or show an empty state when
 * the request succeeds with no body.
 */
package com.telderix.cobranded.loyaltystatement;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementResponse;

public interface LoyaltyStatementView extends PresenterView {
    void showLoyaltyStatement(LoyaltyStatementResponse loyaltyStatementResponse);

    void showEmptyLoyaltyStatement();
}
