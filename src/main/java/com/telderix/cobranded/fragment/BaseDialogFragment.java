/*
 * Supplies the common setup for dialog fragments whose subclasses provide the content view, the
 * window background, the touch-outside flag and view setup. onCreate injects preferences through
 * the application's component. The final onCreateView then builds the view, binds annotated fields
 * to it, styles the dialog window, fetches the event bus and finally calls initViews.
 * onDestroyView releases the bindings, and the progress helpers act only when the host activity is
 * a BaseActivity.
 */
package com.telderix.cobranded.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.activities.BaseActivity;
import com.telderix.cobranded.ragefitnessgym.R;

public abstract class BaseDialogFragment extends BusDialogFragment {

    /**
     * Public so the injector class can assign it directly.
     */
    @Inject
    public SharedPreferences preferences;
    protected View rootView;
    /**
     * Cached in onAttach, with a fallback lookup at the end of onCreateView if it is still null.
     */
    private BygApplication application;
    private Unbinder unbinder;
    private static final String TAG = "f";

    /**
     * Used only for setCanceledOnTouchOutside: true lets a tap outside the dialog dismiss it.
     */
    public abstract boolean isCancelable();

    public abstract int getBackgroundResId();

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initViews(Bundle savedInstanceState);

    protected void showProgress() {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showProgress(R.drawable.progress_icon);
    }

    protected void hideProgress() {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).hideProgress();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (application == null)
            application = (BygApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BygApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // Injection happens just before this call, so preferences is already set when
        // createContentView and initViews run later.
        super.onCreate(savedInstanceState);

    }

    /**
     * Final so every subclass gets the same order: view, bindings, window styling, bus, touch
     * blocking, then initViews.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createContentView(inflater, container, savedInstanceState);
        // Binding needs the view from createContentView, because the annotated views are looked up
        // inside rootView; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // getDialog() is null when the fragment is used as an embedded fragment instead of a
        // dialog, and then the window styling is skipped.
        if (getDialog() != null) {
            // A window feature must be requested before the dialog's content is set, which
            // DialogFragment does after onCreateView returns.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(getBackgroundResId());
            getDialog().setCanceledOnTouchOutside(isCancelable());
        }

        // Fetched here as well as in onResume so initViews can already publish or subscribe.
        super.initBus();

        // Returning true consumes any touch that reaches the root view, so it does not fall
        // through to views behind the dialog.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        initViews(savedInstanceState);
        if (application == null)
            application = (BygApplication) getContext().getApplicationContext();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateView never ran, so there are no bindings to release.
        if (unbinder != null)
            unbinder.unbind();
    }
}
