/*
 * Adds upcoming-class display and session clearing to the common-result callbacks that the booking
 * path of UpcomingClassPresenter uses.
 */
package com.telderix.cobranded.upcomingclasses;

import com.telderix.cobranded.commonresult.CommonResultView;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;

/**
 * Interface for upcoming class view
 */
public interface UpcomingClassView extends CommonResultView {
    void showUpcomingClasses(UpcomingClassResponse data);

    void clearUserSession();
}
