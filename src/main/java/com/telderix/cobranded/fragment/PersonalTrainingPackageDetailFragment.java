/*
 * Shows a list of personal-training schedules, either the scheduled ones or the completed ones.
 * newInstance stores the list and a completed flag in the fragment arguments, and onCreate reads
 * both back into fields. initViews then shows either a RecyclerView backed by
 * PersonalTrainerPackageDetailRecyclerAdapter or an empty-state layout. The empty-state message
 * depends on the completed flag. Because initViews reads the fields that onCreate fills, it must
 * run after onCreate.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telderix.cobranded.adapters.PersonalTrainerPackageDetailRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.ptpackagedetail.PtPackageDetail;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;

public class PersonalTrainingPackageDetailFragment extends BaseFragment {

    private static final String TAG = "PersonalTrainingPackageDetailFragment";
    /**
     * Null until onCreate reads the arguments, and still null if the "pt_package_detail" entry was
     * absent.
     */
    private ArrayList<PtPackageDetail.PtSchedule> schedules = null;
    @BindView(R.id.no_packages_layout)
    LinearLayout mNoPackageLayout;
    @BindView(R.id.no_package_text)
    BygTextView mNoPackageTv;

    @BindView(R.id.package_list_rv)
    RecyclerView mPackageRv;
    @BindView(R.id.package_list_layout)
    RelativeLayout mPackageListRl;

    /**
     * True means the completed list and false means the scheduled list; the flag is passed to the
     * adapter and also picks the empty-state text.
     */
    private boolean isCompleted;

    /**
     * Arguments are kept when the system recreates the fragment, unlike constructor parameters.
     * The two keys here must match the ones read in onCreate.
     */
    public static PersonalTrainingPackageDetailFragment newInstance(ArrayList<PtPackageDetail.PtSchedule> schedules, boolean isCompleted) {

        PersonalTrainingPackageDetailFragment fragment = new PersonalTrainingPackageDetailFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("pt_package_detail", schedules);
        args.putBoolean("schedule_or_completed_pt_package", isCompleted);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pt_package_detail_fragment, container, false);
        return view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A null list and an empty list are treated the same. For example, a list of zero
        // schedules with isCompleted false hides the list and shows the "no scheduled" message.
        if (schedules != null && schedules.size() > 0) {
            mPackageListRl.setVisibility(View.VISIBLE);
            mNoPackageLayout.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mPackageRv.setLayoutManager(layoutManager);
            // The adapter receives the list itself and the flag, so it can draw rows for either
            // completed or scheduled schedules.
            PersonalTrainerPackageDetailRecyclerAdapter listAdapter = new PersonalTrainerPackageDetailRecyclerAdapter(schedules, isCompleted, getActivity());
            mPackageRv.setAdapter(listAdapter);
        } else {
            mPackageListRl.setVisibility(View.GONE);
            mNoPackageLayout.setVisibility(View.VISIBLE);
            if (isCompleted) {
                mNoPackageTv.setText(getActivity().getString(R.string.no_completed_pt_package_text));
            } else {
                mNoPackageTv.setText(getActivity().getString(R.string.no_scheduled_pt_package_text));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so this fragment must be created through
        // newInstance.
        schedules = getArguments().getParcelableArrayList("pt_package_detail");
        isCompleted = getArguments().getBoolean("schedule_or_completed_pt_package");
    }

    @Override
    public void refreshData(Bundle data) {

    }
}
