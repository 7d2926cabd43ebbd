/*
 * Loads the user's sessions for a time window, and more of them on request, passing skip and take
 * through to the request. Both methods send the same ApiRequestManager request and hide progress
 * in either callback. They differ only in how the result reaches UserSessionsView: the first load
 * goes to showUserSessions or, when null, clears the session, while later loads go to
 * showRefreshedSessions.
 */
package com.telderix.cobranded.usersessions;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.usersessions.UserSessionsResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

/**
 * Presenter for user sessions screen
 */
public class UserSessionsPresenter extends BasePresenter {
    private UserSessionsView view;

    public UserSessionsPresenter(ApiRequestManager apiService, UserSessionsView view) {
        super(apiService);
        this.view = view;
    }

    /**
     * All four arguments are forwarded as strings without checks.
     */
    public void getUserSessions(String startTime, String endTime, String skip,String take) {

        view.showProgress();

        apiService.getUserSessions(startTime,endTime,skip,take,new Action1<UserSessionsResponse>() {
                    @Override
                    public void call(UserSessionsResponse data) {
                        view.hideProgress();
                        if(data != null) {
                            view.showUserSessions(data);
                        } else {
                            // A null first load is treated as an ended session rather than an
                            // empty list.
                            view.clearUserSession();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Same request as getUserSessions, but the response goes to showRefreshedSessions, even when
     * null, with no session-clearing branch.
     */
    public void getMoreUserSessions(String startTime, String endTime, String skip,String take) {

        view.showProgress();

        apiService.getUserSessions(startTime,endTime,skip,take,new Action1<UserSessionsResponse>() {
                    @Override
                    public void call(UserSessionsResponse data) {
                        view.hideProgress();
                        view.showRefreshedSessions(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                    }
                });
    }
}
