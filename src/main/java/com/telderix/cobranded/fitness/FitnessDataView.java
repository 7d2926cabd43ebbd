/*
 * One callback that receives the server's reply after an add-fitness-data request completes
 * without error.
 */
package com.telderix.cobranded.fitness;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.addfitnessdata.AddFitnessDataResponse;

public interface FitnessDataView extends PresenterView {

    void onFitnessDataAdded(AddFitnessDataResponse addFitnessDataResponse);

}
