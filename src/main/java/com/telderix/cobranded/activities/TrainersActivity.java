/*
 * Hosts the trainer list and trainer detail screens in one container. On a fresh start,
 * showFirstScreen picks the list, or the detail when the intent asks for it and gives a trainer
 * id. After that, a click event posted on the bus with a trainer id opens that trainer's detail on
 * top, and Back returns to the previous screen.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;
import com.telderix.cobranded.fragment.TrainerDetailFragment;
import com.telderix.cobranded.fragment.TrainersFragment;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.Logger;

public class TrainersActivity extends BaseActivity implements EventBusOwner, EventBus.EventListener {

    private static final String TAG = "TrainersActivity";
    /**
     * Bus key whose value is the clicked trainer's id as a String.
     */
    public static final String TRAINER_CLICKED_EVENT = TAG + ".trainerClicked";

    // values of the "trainer_redirected_screen" extra
    private static final int SCREEN_TRAINER_LIST = 1;
    private static final int SCREEN_TRAINER_DETAIL = 2;

    private EventBus eventManager;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    // Shows the trainer list, or straight away the detail of the trainer the caller names
    private void showFirstScreen() {
        // A missing extra defaults to the list.
        int redirectedScreen = getIntent().getIntExtra("trainer_redirected_screen", SCREEN_TRAINER_LIST);
        String trainerId = getIntent().getStringExtra("trainer_id");
        Fragment fragment;
        // A detail request without a trainer id falls back to the list.
        if (redirectedScreen == SCREEN_TRAINER_DETAIL && !TextUtils.isEmpty(trainerId)) {
            fragment = TrainerDetailFragment.newInstance(trainerId);
        } else {
            fragment = new TrainersFragment();
        }
        // Not added to the back stack, so Back from this first screen leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.trainers_container, fragment)
                .commit();
    }

    private void showTrainerDetail(String trainerId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.trainers_container, TrainerDetailFragment.newInstance(trainerId));
        // The back stack entry lets Back return to the screen below.
        transaction.addToBackStack(null);
        // Allows the commit after state has been saved, since a bus event can arrive then.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onEvent(String key, Object value) {
        if (TRAINER_CLICKED_EVENT.equals(key)) {
            try {
                showTrainerDetail((String) value);
            } catch (ClassCastException e) {
                Logger.log(TAG, e.toString());
            }
        }
    }

    @Override
    public void setEventBus(EventBus eventBus) {
        eventManager = eventBus;
    }

    @Override
    public EventBus getEventBus() {
        return eventManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainers);
        setToolbarTitle(getString(R.string.trainers));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);

        // eventManager must already be set through setEventBus at this point.
        eventManager.subscribe(TRAINER_CLICKED_EVENT, this);

        // On recreation the fragment manager restores the shown fragment, so a first screen is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            showFirstScreen();
        }
    }
}
