/*
 * Receives a booking result and an upcoming-class list. The presenter passes null to either one
 * when its request fails, so implementations must handle null.
 */
package com.telderix.cobranded.freetrial;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookResponse;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;

public interface FreeTrialView extends PresenterView {

    public void showFreeTrialBookResult(FreeTrialBookResponse freeTrialBookResponse);

    public void showUpcomingClasses(UpcomingClassResponse upcomingClassResponse);
}
