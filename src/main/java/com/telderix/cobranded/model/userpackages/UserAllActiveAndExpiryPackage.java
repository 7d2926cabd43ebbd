/*
 * Pairs a listing of active packages with a listing of expired packages in one Serializable
 * holder. The constructor stores both references as given, so either one may be null.
 */
package com.telderix.cobranded.model.userpackages;

import java.io.Serializable;

public class UserAllActiveAndExpiryPackage implements Serializable {
    public UserPackagesResponse mActiveUserPackagesResponse;
    public UserPackagesResponse mExpiryUserPackagesResponse;

    public UserAllActiveAndExpiryPackage(UserPackagesResponse activePackagesResponse, UserPackagesResponse expiryPackagesResponse) {
        mActiveUserPackagesResponse = activePackagesResponse;
        mExpiryUserPackagesResponse = expiryPackagesResponse;
    }
}
