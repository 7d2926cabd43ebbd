/*
 * Dagger-style members injector that fills ApiRequestManager.service with a BygApiRepository from
 * the wrapped Provider, calling get() once per injectMembers call. A null target throws
 * NullPointerException, and the constructor's null check on the provider runs only when Java
 * assertions are enabled.
 */
package com.telderix.cobranded.network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BygApiServiceInjector implements MembersInjector<ApiRequestManager> {

    private final Provider<BygApiRepository> apiProvider;

    public BygApiServiceInjector(Provider<BygApiRepository> apiProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<ApiRequestManager> create(Provider<BygApiRepository> apiProvider) {
        return new BygApiServiceInjector(apiProvider);
    }

    @Override
    public void injectMembers(ApiRequestManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = apiProvider.get();

    }
}
