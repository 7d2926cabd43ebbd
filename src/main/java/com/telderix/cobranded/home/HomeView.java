package com.telderix.cobranded.home;

import com.telderix.cobranded.commonresult.CommonResultView;
import com.telderix.cobranded.model.home.HomeData;
import com.telderix.cobranded.model.offerbanner.OfferBannerResponse;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;
import com.telderix.cobranded.usertype.UserTypeView;

/**
 * View for the Home screen.
 */
public interface HomeView extends UserTypeView, CommonResultView {

    /**
     * Shows the loaded home data.
     *
     * @param homeData the loaded home data.
     */
    void showHomeData(HomeData homeData);

    /**
     * Shows the loaded offer banners.
     *
     * @param offerBannerResponse the loaded offer banner response.
     */
    void showOfferBanner(OfferBannerResponse offerBannerResponse);

    void showUpcomingClasses(UpcomingClassResponse upcomingClassResponse);

    /**
     * Called when no home data was returned.
     */
    void clearUserSession();


}
