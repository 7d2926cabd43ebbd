/*
 * Receives a loaded diet schedule, or clearUserSession when the presenter gets a null schedule
 * back.
 */
package com.telderix.cobranded.dietschedule;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.dietschedule.DietSchedule;

public interface DietScheduleView extends PresenterView {

    public void showDietSchedule(DietSchedule dietSchedule);

    public void clearUserSession();
}
