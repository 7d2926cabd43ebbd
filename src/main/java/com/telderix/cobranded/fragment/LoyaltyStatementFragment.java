/*
 * Lists a member's loyalty points statement in a vertical RecyclerView. newInstance stores the
 * list of log entries as a Serializable argument, onCreate reads it back into statementLogs, and
 * initViews builds a linear layout manager and an adapter over that list. The adapter is given the
 * list once, so the shown entries are only the ones passed at creation. The fragment has no
 * presenter and does nothing on refresh.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.telderix.cobranded.adapters.LoyaltyPointsStatementRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementLog;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;

public class LoyaltyStatementFragment extends BaseFragment {

  private static final String TAG = "LoyaltyStatementFragment";
  @BindView(R.id.loyality_points_statement_rv) RecyclerView mLoyaltyPointsStatementRv;
  /**
   * Starts as an empty list and is replaced in onCreate by the list from the arguments, which
   * becomes the adapter's data.
   */
  private ArrayList<LoyaltyStatementLog> statementLogs = new ArrayList<>();

  public static LoyaltyStatementFragment newInstance(ArrayList<LoyaltyStatementLog> loyaltyStatementLogs){

    final LoyaltyStatementFragment statementFragment = new LoyaltyStatementFragment();
    final Bundle mBundle = new Bundle();
    // The list is stored as a Serializable, so every LoyaltyStatementLog in it must be
    // serializable when the arguments are saved.
    mBundle.putSerializable("loyaltydata", loyaltyStatementLogs);
    statementFragment.setArguments(mBundle);
    return statementFragment;
  }

  /**
   * Needs both mLoyaltyPointsStatementRv bound and statementLogs read in onCreate before it runs;
   * the adapter receives the list reference as it is at that moment.
   */
  private void setupRecyclerView(){
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    mLoyaltyPointsStatementRv.setLayoutManager(linearLayoutManager);
    LoyaltyPointsStatementRecyclerAdapter mLoyaltyPointsStatementRecyclerAdapter = new LoyaltyPointsStatementRecyclerAdapter(statementLogs);
    mLoyaltyPointsStatementRv.setAdapter(mLoyaltyPointsStatementRecyclerAdapter);
  }

  @Override public View createContentView(final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.loyalty_statement_fragment, container, false);
  }

  @Override protected BasePresenter getPresenter() {
    return null;
  }

  @Override public void initViews(final Bundle savedInstanceState) {
    setupRecyclerView();
  }

  @Override public void refreshData(final Bundle savedInstanceState) {

  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // An unchecked cast: it works because newInstance stored an ArrayList of LoyaltyStatementLog
    // under the same key, and it becomes null if the fragment was created without that argument.
    statementLogs = (ArrayList<LoyaltyStatementLog>) getArguments().getSerializable("loyaltydata");
  }
}
