/*
 * Session screen callbacks: the first set of sessions, a refreshed or further set, and clearing
 * the session when the first load returns nothing.
 */
package com.telderix.cobranded.usersessions;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.usersessions.UserSessionsResponse;

/**
 * Interface for user sessions view
 */
public interface UserSessionsView extends PresenterView {
    void showUserSessions(UserSessionsResponse data);

    void showRefreshedSessions(UserSessionsResponse data);

    void clearUserSession();
}
