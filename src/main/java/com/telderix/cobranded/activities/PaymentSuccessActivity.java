/*
 * Confirms a completed payment and sends the user back to MainActivity, from either the continue
 * button or Back.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.ragefitnessgym.R;

public class PaymentSuccessActivity extends BaseActivity {

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; loadData has nothing to fetch.
        return null;
    }

    @Override
    public void loadData() {

    }

    // Back to the main screen, with the cart and payment screens cleared off the stack
    private void navigateToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task, and
        // finish() drops this screen too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The view binding attaches this handler to the continue button.
     */
    @OnClick
    void onContinueClick() {
        navigateToHome();
    }

    @Override
    public void onBackPressed() {
        navigateToHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        setToolbarTitle(getString(R.string.payment_success_title));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        // No up arrow; every way out leads home.
        setDisplayHomeAsUp(false);
    }
}
