/*
 * Screen callbacks for trainer list and detail results, plus two distinct session-failure
 * reactions: navigateToSignIn after a null list and clearUserSession after a null detail.
 */
package com.telderix.cobranded.trainers;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.trainers.TrainerData;
import com.telderix.cobranded.model.trainers.TrainerDetail;

/**
 * Interface for Trainer list and trainer detail views
 */
public interface TrainerView extends PresenterView {
    void showTrainers(TrainerData data);

    void showTrainerDetail(TrainerDetail data);

    void navigateToSignIn();

    void clearUserSession();
}
