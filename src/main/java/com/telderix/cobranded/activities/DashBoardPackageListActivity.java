/*
 * Shows the package list layout with its title, status bar background and up navigation. It has no
 * presenter and loadData does nothing, so nothing is fetched here.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.ragefitnessgym.R;

public class DashBoardPackageListActivity extends BaseActivity
{

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board_package_list);
        setToolbarTitle(getString(R.string.dashboard_packages_activity_title));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);
    }
}
