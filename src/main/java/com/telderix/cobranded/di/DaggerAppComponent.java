/*
 * Builds the app's dependency graph from one AppModule. It holds a provider for each shared object
 * and a members injector for each kind of class it can fill. initialize creates these in
 * dependency order. Each inject call then hands its target to the matching injector.
 */
package com.telderix.cobranded.di;

import android.content.SharedPreferences;

import com.telderix.cobranded.ApplicationInjectorFactory;
import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.activities.BaseActivity;
import com.telderix.cobranded.activities.BaseActivityInjector;
import com.telderix.cobranded.activities.CentresActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.OtpVerificationActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.activities.SplashActivity;
import com.telderix.cobranded.activities.SplashActivityInjector;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.base.PresenterMembersInjector;
import com.telderix.cobranded.cache.UserCache;
import com.telderix.cobranded.fragment.BaseDialogFragment;
import com.telderix.cobranded.fragment.BaseDialogFragmentInjector;
import com.telderix.cobranded.fragment.BaseFragment;
import com.telderix.cobranded.fragment.BaseFragmentInjector;
import com.telderix.cobranded.fragment.SignInFragment;
import com.telderix.cobranded.fragment.SignInFragmentInjector;
import com.telderix.cobranded.fragment.SignUpFragment;
import com.telderix.cobranded.fragment.SignUpFragment_MembersInjector;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.network.BygApiRepository;
import com.telderix.cobranded.network.BygApiServiceInjector;
import com.telderix.cobranded.prefs.PreferencesHolder;
import com.telderix.cobranded.prefs.PreferencesInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  /**
   * DoubleCheck caches the first value, so every injector that takes this provider shares one
   * SharedPreferences per component.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private MembersInjector<BygApplication> applicationMembersInjector;

  private Provider<BygApiRepository> apiServiceProvider;

  private Provider<UserCache> dataManagerProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<SignInUpActivity> signInUpActivityMembersInjector;

  private MembersInjector<CentresActivity> centresActivityMembersInjector;

  private MembersInjector<OtpVerificationActivity> otpVerificationActivityMembersInjector;

  private MembersInjector<ApiRequestManager> apiRequestManagerMembersInjector;

  private MembersInjector<PreferencesHolder> preferencesHolderMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;

  private MembersInjector<SignInFragment> signInFragmentMembersInjector;

  private MembersInjector<SignUpFragment> signUpFragmentMembersInjector;

  private Provider<BygApplication> applicationProvider;

  private MembersInjector<BasePresenter> basePresenterMembersInjector;

  /**
   * The constructor is private. Instances come only from Builder.build, which has already checked
   * that appModule is set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters here: each provider must exist before any injector that captures it. An
   * injector built earlier would capture a null provider.
   */
  private void initialize(final Builder builder) {
    // SharedPreferences is wrapped in DoubleCheck, so the module's provideSharedPreferences runs
    // at most once for this component.
    this.sharedPreferencesProvider =
        dagger.internal.DoubleCheck.provider(SharedPreferencesFactory.create(builder.appModule));

    this.applicationMembersInjector =
        ApplicationInjectorFactory.create(sharedPreferencesProvider);

    // This is a single cached repository shared by activities, fragments, the request manager and
    // presenters.
    this.apiServiceProvider =
        dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.appModule));

    // DoubleCheck here adds no new sharing, since the module already returns one cached UserCache.
    this.dataManagerProvider =
        dagger.internal.DoubleCheck.provider(DataManagerFactory.create(builder.appModule));

    this.baseActivityMembersInjector =
        BaseActivityInjector.create(sharedPreferencesProvider, apiServiceProvider, dataManagerProvider);

    // MainActivity gets the same injector type as BaseActivity, so it receives only the three base
    // members.
    this.mainActivityMembersInjector =
        BaseActivityInjector.create(sharedPreferencesProvider, apiServiceProvider, dataManagerProvider);

    // The splash screen is injected with preferences only.
    this.splashActivityMembersInjector =
        SplashActivityInjector.create(sharedPreferencesProvider);

    this.signInUpActivityMembersInjector =
        BaseActivityInjector.create(
            sharedPreferencesProvider, apiServiceProvider, dataManagerProvider);

    this.centresActivityMembersInjector =
        BaseActivityInjector.create(sharedPreferencesProvider, apiServiceProvider, dataManagerProvider);

    this.otpVerificationActivityMembersInjector =
        BaseActivityInjector.create(sharedPreferencesProvider, apiServiceProvider, dataManagerProvider);

    // The request manager receives only the API repository.
    this.apiRequestManagerMembersInjector =
        BygApiServiceInjector.create(apiServiceProvider);

    this.preferencesHolderMembersInjector =
        PreferencesInjector.createInjector(sharedPreferencesProvider);

    this.baseFragmentMembersInjector =
        BaseFragmentInjector.create(sharedPreferencesProvider, apiServiceProvider, dataManagerProvider);

    // Dialog fragments receive preferences alone, unlike BaseFragment, which also gets the
    // repository and the cache.
    this.baseDialogFragmentMembersInjector =
        BaseDialogFragmentInjector.create(sharedPreferencesProvider);

    this.signInFragmentMembersInjector =
        SignInFragmentInjector.create(sharedPreferencesProvider, apiServiceProvider, dataManagerProvider);

    this.signUpFragmentMembersInjector =
        SignUpFragment_MembersInjector.create(sharedPreferencesProvider, apiServiceProvider, dataManagerProvider);

    // The application provider is created last because only the presenter injector below uses it.
    this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    // Argument order follows PresenterMembersInjector.create: application, repository, cache, then
    // preferences.
    this.basePresenterMembersInjector = PresenterMembersInjector.create(applicationProvider, apiServiceProvider, dataManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void inject(BygApplication application) {
    // Every inject method delegates straight to a members injector built in initialize. Calling
    // one before the component is built is not possible, since the constructor runs initialize.
    applicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(OtpVerificationActivity otpVerificationActivity) {
    otpVerificationActivityMembersInjector.injectMembers(otpVerificationActivity);
  }

  @Override
  public void inject(SignInUpActivity signInUpActivity) {
    signInUpActivityMembersInjector.injectMembers(signInUpActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(BasePresenter basePresenter) {
    // Presenters receive all four shared objects, including the application.
    basePresenterMembersInjector.injectMembers(basePresenter);
  }

  @Override
  public void inject(SignInFragment signInFragment) {
    signInFragmentMembersInjector.injectMembers(signInFragment);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    signUpFragmentMembersInjector.injectMembers(signUpFragment);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    baseDialogFragmentMembersInjector.injectMembers(baseDialogFragment);
  }

  @Override
  public void inject(ApiRequestManager apiRequestManager) {
    apiRequestManagerMembersInjector.injectMembers(apiRequestManager);
  }

  /**
   * Collects the module before the component is built. Only one module is needed, and it is
   * required.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Calling build without appModule throws an IllegalStateException that names the AppModule
      // class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here, at the setter, with a NullPointerException, rather than
      // later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
