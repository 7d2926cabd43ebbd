/*
 * Submits one fitness data record and passes the server's response to the FitnessDataView, showing
 * progress while the request runs.
 */
package com.telderix.cobranded.fitness;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.addfitnessdata.AddFitnessDataResponse;
import com.telderix.cobranded.model.addfitnessdata.FitnessDataRequest;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class FitnessDataPresenter extends BasePresenter {

    private FitnessDataView view;

    public FitnessDataPresenter(ApiRequestManager apiService, FitnessDataView fitnessDataView) {
        super(apiService);
        this.view = fitnessDataView;
    }

    /**
     * The request object goes to the API unchanged. On success progress is hidden before
     * onFitnessDataAdded. On failure progress is hidden with no further callback, so the view only
     * hears about completed requests.
     */
    public void addFitnessData(FitnessDataRequest fitnessDataRequest) {
        view.showProgress();
        apiService.addFitnessData(fitnessDataRequest, new Action1<AddFitnessDataResponse>() {
            @Override
            public void call(AddFitnessDataResponse addFitnessDataResponse) {
                view.hideProgress();
                view.onFitnessDataAdded(addFitnessDataResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });
    }

}
