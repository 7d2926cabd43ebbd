/*
 * Holds two session listings, active and previous, exactly as passed in. Unlike the package pair,
 * this class is not Serializable.
 */
package com.telderix.cobranded.model.usersessions;

public class UserAllSessions {
    public UserSessionsResponse mActiveSessions;
    public UserSessionsResponse mPreviousSessions;

    public UserAllSessions(UserSessionsResponse activeSessions, UserSessionsResponse previousSessions) {
        mActiveSessions = activeSessions;
        mPreviousSessions = previousSessions;
    }
}
