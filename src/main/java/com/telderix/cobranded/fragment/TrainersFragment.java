/*
 * Shows a vertical list of trainers fetched through a TrainerPresenter and publishes a tapped
 * trainer's id on the shared bus. The presenter is built in createContentView, so initViews, which
 * asks it to load trainers, depends on that having run first. The fragment passes itself to the
 * presenter as the TrainerView, and showTrainers is where a loaded result becomes the list. Both
 * navigateToSignIn and clearUserSession show the unauthorized alert.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.telderix.cobranded.activities.TrainersActivity;
import com.telderix.cobranded.adapters.TrainersListingAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.model.trainers.Trainer;
import com.telderix.cobranded.model.trainers.TrainerData;
import com.telderix.cobranded.model.trainers.TrainerDetail;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.trainers.TrainerPresenter;
import com.telderix.cobranded.trainers.TrainerView;
import com.telderix.cobranded.ragefitnessgym.R;

public class TrainersFragment extends BaseFragment implements TrainersListingAdapter.OnTrainerClickListener, TrainerView {

    private static final String TAG = "TrainersFragment";

    @BindView(R.id.trainersList)
    RecyclerView mTrainersList;

    private TrainerPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trainers, container, false);
        // A new request manager for the current activity is created every time the content view is
        // built, and the presenter is replaced along with it.
        ApiRequestManager manager = new ApiRequestManager(getActivity());
        presenter = new TrainerPresenter(manager, this);
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        presenter.loadTrainers();
    }

    @Override
    public void onTrainerClick(Trainer trainer) {
        // Taps on a null trainer or on one without an id are dropped, so listeners of
        // TRAINER_CLICKED_EVENT only receive a non-null id.
        if (trainer != null && trainer.mId != null) {
            bus.publish(TrainersActivity.TRAINER_CLICKED_EVENT, trainer.mId);
        }
    }

    @Override
    public void showTrainers(TrainerData trainers) {
        // When the status flag is false nothing changes, so the list keeps what it showed before,
        // or stays empty.
        if (trainers.mStatus) {
            TrainersListingAdapter adapter = new TrainersListingAdapter(trainers.mTrainers, getActivity(), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mTrainersList.addItemDecoration(new RecyclerDividerDecoration(getActivity()));
            mTrainersList.setLayoutManager(layoutManager);
            mTrainersList.setAdapter(adapter);
        }
    }

    @Override
    public void showTrainerDetail(TrainerDetail trainerDetail) {

    }

    @Override
    public void refreshData(Bundle refreshBundle) {

    }

    /**
     * Both session callbacks only show the same alert; neither clears any state itself.
     */
    @Override
    public void navigateToSignIn() {
        showUnauthorizedAlert();
    }

    @Override
    public void clearUserSession() {
        showUnauthorizedAlert();
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }
}
