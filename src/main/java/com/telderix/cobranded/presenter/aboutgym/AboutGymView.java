/*
 * View contract for the about-gym screen: show loaded data or an empty state.
 */
package com.telderix.cobranded.presenter.aboutgym;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.aboutgym.AboutGymData;

public interface AboutGymView extends PresenterView {
    void showAboutGym(AboutGymData aboutGymData);

    void showEmpty();
}
