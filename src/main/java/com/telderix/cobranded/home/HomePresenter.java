package com.telderix.cobranded.home;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.bookclasses.BookClassRequest;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.home.HomeData;
import com.telderix.cobranded.model.offerbanner.OfferBannerResponse;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;
import com.telderix.cobranded.model.usertype.UserTypeResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.utils.Logger;

import rx.functions.Action1;

/**
 * A presenter which does all presentation logic here for Home screen component.
 */
public class HomePresenter extends BasePresenter {

    private static final String TAG = "a";
    private HomeView view;

    /**
     * Creates the presenter.
     *
     * @param apiRequestManager request manager passed to the super class.
     * @param homeView          view to be set.
     */
    public HomePresenter(ApiRequestManager apiRequestManager, HomeView homeView) {
        super(apiRequestManager);
        this.view = homeView;
    }

    /**
     * No implementation required so here we are creating method as empty method.
     */
    public void start() {

    }

    /**
     * Called when the view is detached.
     */
    @Override
    public void detach() {
        super.detach();
    }


    /**
     * Books a class.
     *
     * @param classId  is a refers to a unique id to identify class.
     * @param request  the booking request.
     */
    public void bookClass(String classId, BookClassRequest request) {
        view.showProgress();
        apiService.bookClass(
                classId,
                request,
                new Action1<CommonResponse>() {
                    @Override
                    public void call(CommonResponse commonResponse) {
                        view.hideProgress();
                        view.showCommonResult(commonResponse);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideProgress();
                    }
                }
        );
    }


    /**
     * Loads the home data for the given period.
     *
     * @param startDate start of the period.
     * @param endDate   end of the period.
     */
    public void loadHomeData(String startDate, String endDate) {
        apiService.getHome(
                startDate,
                endDate,
                new Action1<HomeData>() {
                    @Override
                    public void call(HomeData data) {
                        Logger.log(TAG, String.valueOf(data));
                        if (data != null) {
                            view.showHomeData(data);
                        } else {
                            view.clearUserSession();
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log(TAG, "HomeViewPresenterImpl error");
                    }
                }
        );
    }

    /**
     * This method that provide access to categorize user with his userType.
     *
     * @param showProgress refers to display progress bar if it is true otherwise false.
     */
    public void loadUserType(final boolean showProgress) {
        if (showProgress)
            view.showProgress();

        apiService.getUserTypes(
                new Action1<UserTypeResponse>() {
                    @Override
                    public void call(UserTypeResponse result) {
                        view.showUserType(result);
                        if (showProgress)
                            view.hideProgress();
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showUserType(null);
                        if (showProgress)
                            view.hideProgress();
                    }
                }
        );
    }

    /**
     * Loads the offer banners and shows them when the response status is true.
     *
     * @param tag the tag the banners are filtered by.
     */
    public void loadOfferBanner(boolean enable, String tag) {
        apiService.getOfferBanners(enable,
                tag,
                new Action1<OfferBannerResponse>() {
                    @Override
                    public void call(OfferBannerResponse result) {
                        Logger.log(TAG, result.toString());
                        if (result.mStatus) {
                            view.showOfferBanner(result);
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log(TAG, "HomeViewPresenterImpl error");
                    }
                }
        );
    }

    public void loadUpcomingClasses(String startDate, String endDate){
        apiService.getUpcomingClasses(
               startDate,
               endDate,
                new Action1<UpcomingClassResponse>() {
                    @Override
                    public void call(UpcomingClassResponse result) {
                        view.showUpcomingClasses(result);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }
        );
    }
}
