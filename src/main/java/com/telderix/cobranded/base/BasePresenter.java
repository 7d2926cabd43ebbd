/*
 * Holds the shared dependencies of a presenter and tears them down on detach; the constructor
 * passes the presenter to the request manager's inject before any subclass constructor body runs.
 */
package com.telderix.cobranded.base;

import android.content.SharedPreferences;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.cache.UserCache;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.network.BygApiRepository;

import rx.subscriptions.CompositeSubscription;

public class BasePresenter {

    private static final String TAG = "a";
    public ApiRequestManager apiService;
    public UserCache userManager;
    public SharedPreferences preferences;
    public BygApplication application;
    /**
     * Collects subscriptions so detach can cancel them all at once.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public BasePresenter(ApiRequestManager apiService) {
        this.apiService = apiService;
        apiService.inject(this);
    }

    public void detach() {
        if (this.apiService != null)
            apiService.clear();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            // After detach the field is null, so a second detach skips this block.
            subscriptions = null;
        }
    }

}
