/*
 * Loads the loyalty statement with progress shown and sends the view either the statement or an
 * empty-state call.
 */
package com.telderix.cobranded.loyaltystatement;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class LoyaltyStatementPresenter extends BasePresenter {
    private LoyaltyStatementView view;

    public LoyaltyStatementPresenter(ApiRequestManager apiService, LoyaltyStatementView view) {
        super(apiService);
        this.view = view;
    }

    public void loadLoyaltyStatement(){
        view.showProgress();

        apiService.getLoyaltyStatement(
                new Action1<LoyaltyStatementResponse>() {
                    @Override
                    public void call(LoyaltyStatementResponse result) {
                        view.hideProgress();
                        // A successful call that delivers a null body counts as having no
                        // statement. A network error shows neither the statement nor the empty
                        // state; it only hides progress.
                        if(result != null)
                            view.showLoyaltyStatement(result);
                        else
                            view.showEmptyLoyaltyStatement();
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
}
