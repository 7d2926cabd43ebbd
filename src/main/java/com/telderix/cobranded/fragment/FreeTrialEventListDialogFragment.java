/*
 * Shows a dialog that lists free-trial classes and reports the class the user picks. newInstance
 * puts the class list and an event name into the fragment arguments, and onCreate reads them back.
 * initViews then builds the list from them. Picking a row publishes the chosen Classes on the bus
 * under that event name and closes the dialog, so the dialog delivers at most one selection.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.telderix.cobranded.adapters.FreeTrialEventListAdapter;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class FreeTrialEventListDialogFragment extends BaseDialogFragment implements FreeTrialEventListAdapter.OnEventClickListener {

    private static final String TAG = "FreeTrialEventListDialogFragment";
    @BindView(R.id.event_list_rv)
    RecyclerView mEventListRv;

    private List<Classes> classes;
    private String eventName;
    private FreeTrialEventListAdapter adapter;

    /**
     * The list is stored as a Serializable, so an ArrayList is required rather than any List;
     * onCreate casts it back to ArrayList.
     */
    public static FreeTrialEventListDialogFragment newInstance(ArrayList<Classes> freeTrialEventList, String eventName) {
        FreeTrialEventListDialogFragment freeTrialEventListDialogFragment = new FreeTrialEventListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("free_trial_event_list", freeTrialEventList);
        bundle.putSerializable("event_name", eventName);
        freeTrialEventListDialogFragment.setArguments(bundle);
        return freeTrialEventListDialogFragment;
    }

    /**
     * This method needs classes to have been read by onCreate first. The adapter keeps the list
     * and calls this fragment back through onEventSelected when a row is tapped.
     */
    private void setupRecyclerView() {
        mEventListRv.addItemDecoration(new RecyclerDividerDecoration(getActivity()));
        adapter = new FreeTrialEventListAdapter(classes, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mEventListRv.setLayoutManager(layoutManager);
        mEventListRv.setAdapter(adapter);
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.custom_dialog_back_white;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free_trial_event_list_dialog, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupRecyclerView();
    }

    @Override
    public void onEventSelected(Classes item) {
        bus.publish(eventName, item);
        dismiss();
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.MYDIALOG);
        classes = (ArrayList<Classes>) getArguments().getSerializable("free_trial_event_list");
        // The event name was stored with putSerializable but is read with getString; this works
        // because the value is a String.
        eventName = getArguments().getString("event_name");
    }
}
