/*
 * Wraps the app's API repository so screens can start network requests with plain success and
 * error callbacks. Each public request method takes an observable from the repository, runs it on
 * the IO scheduler, delivers the result on the Android main thread, and adds the subscription to
 * one shared CompositeSubscription so that cancelAll or clear can stop pending requests together.
 * Failures pass through one common subscriber, which first lets a hosting BaseActivity handle them
 * and then logs them under the context's class name. Construction pulls the repository from the
 * app component, so the context's application must be a BygApplication. After clear, the manager
 * holds no context, and it cancels any request added later.
 */
package com.telderix.cobranded.network;

import android.app.Activity;
import android.content.Context;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.activities.BaseActivity;
import com.telderix.cobranded.model.aboutgym.AboutGymData;
import com.telderix.cobranded.model.addfitnessdata.AddFitnessDataResponse;
import com.telderix.cobranded.model.addfitnessdata.FitnessDataRequest;
import com.telderix.cobranded.model.attendancehistory.AttendanceHistoryResponse;
import com.telderix.cobranded.model.base.BaseResponse;
import com.telderix.cobranded.model.bookclasses.BookClassRequest;
import com.telderix.cobranded.model.cart.ActiveCart;
import com.telderix.cobranded.model.cart.CartEditResponse;
import com.telderix.cobranded.model.cart.CartItem;
import com.telderix.cobranded.model.cart.DeleteCartResponse;
import com.telderix.cobranded.model.centres.CentresData;
import com.telderix.cobranded.model.centres.LocationData;
import com.telderix.cobranded.model.centres.SelectCentreResponse;
import com.telderix.cobranded.model.changepassword.ChangePasswordRequest;
import com.telderix.cobranded.model.changepassword.ChangePasswordResponse;
import com.telderix.cobranded.model.checkin.AttendanceCheckIn;
import com.telderix.cobranded.model.checkin.CheckInEventRequest;
import com.telderix.cobranded.model.checkin.CheckInEventResponse;
import com.telderix.cobranded.model.checkin.CheckInListingData;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.dashboard.DashBoardResponse;
import com.telderix.cobranded.model.dietschedule.DietSchedule;
import com.telderix.cobranded.model.feedback.FeedbackRequest;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookRequest;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookResponse;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookingListResponse;
import com.telderix.cobranded.model.gymvideo.GymVideoResponse;
import com.telderix.cobranded.model.gymvrimages.VrImageResponse;
import com.telderix.cobranded.model.home.HomeData;
import com.telderix.cobranded.model.htmlcontent.PrivacyPolicyResponse;
import com.telderix.cobranded.model.htmlcontent.TermsAndConditionResponse;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementResponse;
import com.telderix.cobranded.model.makepayment.MakePaymentRequest;
import com.telderix.cobranded.model.makepayment.MakePaymentResponse;
import com.telderix.cobranded.model.offerbanner.OfferBannerResponse;
import com.telderix.cobranded.model.order.OrderRequest;
import com.telderix.cobranded.model.order.OrderResponse;
import com.telderix.cobranded.model.otp.OtpResponse;
import com.telderix.cobranded.model.otp.SendOtpData;
import com.telderix.cobranded.model.otp.SendOtpWithParam;
import com.telderix.cobranded.model.otp.VerifyOtp;
import com.telderix.cobranded.model.packagedescription.PackageDescriptionResponse;
import com.telderix.cobranded.model.packages.PackagesResponse;
import com.telderix.cobranded.model.payment_status.PaymentStatusRequest;
import com.telderix.cobranded.model.ptpackagedetail.PtPackageDetail;
import com.telderix.cobranded.model.ptpackagedetail.PtPackageDetailRequest;
import com.telderix.cobranded.model.refreshtoken.RefreshTokenResponse;
import com.telderix.cobranded.model.registration.RegistrationItem;
import com.telderix.cobranded.model.registration.RegistrationResponse;
import com.telderix.cobranded.model.signinup.ForgotPasswordRequest;
import com.telderix.cobranded.model.signinup.ForgotPasswordResponse;
import com.telderix.cobranded.model.signinup.ForgotPasswordVerifyRequest;
import com.telderix.cobranded.model.signinup.ForgotPasswordVerifyResponse;
import com.telderix.cobranded.model.signinup.PhoneSignInRequest;
import com.telderix.cobranded.model.signinup.SignInUpRequest;
import com.telderix.cobranded.model.signinup.SignInUpResponse;
import com.telderix.cobranded.model.signinup.SocialLoginRequest;
import com.telderix.cobranded.model.signinup.SocialLoginResponse;
import com.telderix.cobranded.model.trainers.TrainerData;
import com.telderix.cobranded.model.trainers.TrainerDetail;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;
import com.telderix.cobranded.model.useraccount.UserAccountUpdateRequest;
import com.telderix.cobranded.model.userpackages.UserAllActiveAndExpiryPackage;
import com.telderix.cobranded.model.userpackages.UserPackagesResponse;
import com.telderix.cobranded.model.usersessions.UserSessionsResponse;
import com.telderix.cobranded.model.usertype.UserTypeResponse;
import com.telderix.cobranded.model.workoutschedule.WorkoutScheduleResponse;
import com.telderix.cobranded.utils.Logger;

import okhttp3.MultipartBody;

import rx.functions.Func2;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * One manager keeps the context and activity it was built with until clear runs, and clear is the
 * only code here that drops them.
 */
public class ApiRequestManager {

    /**
     * Set in init from the context's application, then used to reach the app component that
     * injects both this manager and presenters.
     */
    private BygApplication app = null;
    /**
     * Nothing in this class assigns this field, yet every request method dereferences it. The app
     * component's inject(this) call in init therefore has to fill it before any request is made.
     */
    BygApiRepository service;
    /**
     * Read only during construction. No request method uses it, and clear sets it to null.
     */
    private Context context;
    /**
     * Non-null only when the constructor's context is an Activity. It is handed to handleError so
     * the activity can react to a failure.
     */
    private Activity activity;
    /**
     * Tag for Logger.error: the simple class name of the context, without its package. It becomes
     * null after clear.
     */
    private String logTag;
    /**
     * Non-null only when the context is a BaseActivity. While it is set, it decides whether a
     * failure reaches the caller's onError. Once clear nulls it, later errors go straight to
     * onError.
     */
    private BaseActivity baseActivity;
    /**
     * Shared by every request method. Finished requests are never removed from it, so entries
     * build up until cancelAll empties it or clear unsubscribes it permanently.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * The context must be non-null and its application a BygApplication. Otherwise init fails with
     * a NullPointerException or a ClassCastException.
     */
    public ApiRequestManager(Context context) {
        // At this point subscriptions is still null, so clear only resets the reference fields and
        // skips its unsubscribe branch.
        clear();
        this.context = context;
        // A non-Activity context, such as an application context, leaves activity null. That in
        // turn leaves baseActivity null, so every error goes straight to onError.
        this.activity = context instanceof Activity ? ((Activity) context) : null;
        init();
    }

    /**
     * Order matters here: app must be set before inject(this) can run, and the injection must
     * finish before any request method touches service.
     */
    private void init() {
        app = (BygApplication) context.getApplicationContext();
        app.getAppComponent().inject(this);
        // Example: an activity whose class is com.x.MainActivity logs failures under
        // "MainActivity".
        logTag = context.getClass().getSimpleName();
        // Only BaseActivity subclasses get error interception. A plain Activity is still passed to
        // nothing, because handleError is called only through baseActivity.
        if (activity != null && activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        // A fresh composite for this manager. It is the one that the request methods, cancelAll
        // and clear all act on.
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    // A presenter built on this manager gets the app's preferences, user cache and application
    public void inject(com.telderix.cobranded.base.BasePresenter presenter) {
        app.getAppComponent().inject(presenter);
    }

    // Wraps the callbacks; errors are first offered to the hosting BaseActivity, if any, before reaching onError
    private <T> Subscriber createCallbackSubscriber(final rx.functions.Action1<? super T> onNext,
                                           final rx.functions.Action1<Throwable> onError, final rx.functions.Action0 onCompleted) {
        // The subscriber is returned as a raw type, so each request's subscribe call accepts it
        // through an unchecked conversion. Type safety therefore depends on the onNext callback's
        // type matching the element type of the service observable.
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
                // createSubscriber always passes a no-op here, so this guard only matters for
                // direct callers of this method.
                if (onCompleted != null)
                    onCompleted.call();
            }

            @Override
            public void onError(Throwable e) {
                // Any exception thrown by handleError, a callback or the logger is caught below
                // and only printed. A failure while handling one error is never rethrown into the
                // Rx chain.
                try {
                    // Trace: handleError returns true, so the activity has dealt with the failure,
                    // progress is hidden and the caller's onError never runs. It returns false, so
                    // onError runs and then showUnauthorizedAlert. If onError is null in that
                    // case, neither runs.
                    if (baseActivity != null) {
                        if (!baseActivity.handleError(e, activity)) {
                            // The alert is tied to this null check, so a request made with a null
                            // onError shows no alert for an error the activity left unhandled.
                            if (onError != null) {
                                onError.call(e);
                                baseActivity.showUnauthorizedAlert();
                            }
                        } else
                            baseActivity.hideProgress();
                    } else if (onError != null)
                        onError.call(e);
                    // Every failure is logged, whether handled or not, once the branches above
                    // finish. If one of them throws, control jumps to the catch and this log line
                    // is skipped.
                    Logger.error(logTag, "Request failed", e);
                } catch (Exception ex) {
                    // Only printed; the original failure is not reported anywhere else once this
                    // catch runs.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(T t) {
                // With a null onNext, a successful result is silently dropped.
                try {
                    if (onNext != null)
                        onNext.call(t);
                } catch (Exception e) {
                    // Exceptions.propagate rethrows a RuntimeException as is and wraps a checked
                    // exception in one. RxJava then routes an exception thrown from onNext to this
                    // subscriber's onError. Errors are not caught here, because the catch takes
                    // only Exception.
                    throw rx.exceptions.Exceptions.propagate(e);
                }
            }
        };
    }

    /**
     * Every request method builds its subscriber here, with Actions.empty() as a no-op completion.
     * Callers therefore learn of success only through onSuccess and are never told about
     * completion separately.
     */
    private <T> Subscriber createSubscriber(final rx.functions.Action1<? super T> onNext, final rx.functions.Action1<Throwable> onError) {
        return createCallbackSubscriber(onNext, onError, rx.functions.Actions.empty());
    }

    /**
     * skip and take are forwarded unchanged as ints, while the other paged calls take them as
     * strings.
     */
    public Subscription getGymVideos(int skip, int take, final rx.functions.Action1<GymVideoResponse> onSuccess,
                          final rx.functions.Action1<Throwable> onError) {
        // The same pipeline is used by every request below. subscribeOn(io) performs the service
        // call on an IO thread, and observeOn(mainThread) moves onSuccess and onError onto the
        // main thread so they may touch views.
        Subscription subscription = service.getGymVideoList(skip, take)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        // Once clear has unsubscribed the composite, CompositeSubscription unsubscribes anything
        // added to it immediately, so a request started after clear is cancelled here.
        subscriptions.add(subscription);
        // The subscription is returned as well as stored, so a caller can cancel this one request
        // without affecting the others.
        return subscription;
    }

    /**
     * The request object goes to the service unchanged, and onSuccess receives the
     * AddFitnessDataResponse it emits.
     */
    public Subscription addFitnessData(FitnessDataRequest item, final rx.functions.Action1<AddFitnessDataResponse> onSuccess,
                            final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.uploadFitnessData(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Add, edit and delete all take a CartItem, but each delivers a different response type:
     * CommonResponse, CartEditResponse and DeleteCartResponse.
     */
    public Subscription deleteCartItem(CartItem cartItem, final rx.functions.Action1<DeleteCartResponse> onSuccess,
                            final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.deleteCartItem(cartItem)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Like every method here, it returns at once; the password change completes later on the IO
     * thread, and the result arrives on the main thread.
     */
    public Subscription changePassword(ChangePasswordRequest item, final rx.functions.Action1<ChangePasswordResponse> onSuccess,
                            final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.changePassword(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * onSuccess receives the BaseResponse type itself, not a subclass, for an attendance check-in.
     */
    public Subscription checkIn(AttendanceCheckIn attendanceCheckIn, final rx.functions.Action1<BaseResponse> onSuccess,
                     final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.attendanceCheckIn(attendanceCheckIn)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The request goes to the repository's getEventsForChecking call, and the result arrives as a
     * CheckInEventResponse.
     */
    public Subscription checkInEvent(CheckInEventRequest checkInEventRequest, final rx.functions.Action1<CheckInEventResponse> onSuccess,
                          final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getEventsForChecking(checkInEventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Feedback submission delivers a CommonResponse, the same type used by several other write
     * calls here.
     */
    public Subscription submitFeedback(FeedbackRequest item, final rx.functions.Action1<CommonResponse> onSuccess,
                            final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.submitFeedback(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The free-trial booking request is passed through unchanged, and FreeTrialBookResponse
     * arrives on the main thread.
     */
    public Subscription bookFreeTrial(FreeTrialBookRequest item, final rx.functions.Action1<FreeTrialBookResponse> onSuccess,
                           final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.bookFreeTrial(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * A failed payment request follows the common error path, so a BaseActivity host may absorb
     * the error before onError sees it.
     */
    public Subscription makePayment(MakePaymentRequest item, final rx.functions.Action1<MakePaymentResponse> onSuccess,
                         final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.makePayment(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The order request is forwarded to the repository's createOrder call.
     */
    public Subscription placeOrder(OrderRequest orderRequest, final rx.functions.Action1<OrderResponse> onSuccess,
                        final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.createOrder(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * registrationId is passed as a separate second argument next to the OTP body. This method,
     * sendOtpWithParam and verifyOtp all deliver OtpResponse, so one success handler can serve all
     * three.
     */
    public Subscription sendOtp(SendOtpData sendOtpData, String registrationId, final rx.functions.Action1<OtpResponse> onSuccess,
                     final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.sendOtp(sendOtpData, registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Sends through the repository's resendOtp call with the same registrationId convention as
     * sendOtp.
     */
    public Subscription sendOtpWithParam(SendOtpWithParam sendOtpWithParam, String registrationId, final rx.functions.Action1<OtpResponse> onSuccess,
                              final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.resendOtp(sendOtpWithParam, registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The verification body and registrationId are forwarded unchanged.
     */
    public Subscription verifyOtp(VerifyOtp verifyOtp, String registrationId, final rx.functions.Action1<OtpResponse> onSuccess,
                       final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.verifyOtp(verifyOtp, registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The payment status comes back as a CommonResponse, not a dedicated status type.
     */
    public Subscription getPaymentStatus(PaymentStatusRequest item, final rx.functions.Action1<CommonResponse> onSuccess,
                              final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getPaymentStatus(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The detail request is forwarded unchanged, and the PtPackageDetail model itself is the
     * success value.
     */
    public Subscription getPtPackageDetail(PtPackageDetailRequest item, final rx.functions.Action1<PtPackageDetail> onSuccess,
                                final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getPtPackageDetail(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The registration item is passed through, and the RegistrationResponse is delivered on the
     * main thread.
     */
    public Subscription register(RegistrationItem item, final rx.functions.Action1<RegistrationResponse> onSuccess,
                      final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.register(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Delivers ForgotPasswordResponse, while verifyForgotPassword below delivers
     * ForgotPasswordVerifyResponse.
     */
    public Subscription forgotPassword(ForgotPasswordRequest item, final rx.functions.Action1<ForgotPasswordResponse> onSuccess,
                            final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.forgotPassword(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The verification request is forwarded unchanged to the repository call of the same name.
     */
    public Subscription verifyForgotPassword(ForgotPasswordVerifyRequest item,
                                  final rx.functions.Action1<ForgotPasswordVerifyResponse> onSuccess,
                                  final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.verifyForgotPassword(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Phone sign-in goes through the repository's login call and shares SignInUpResponse with
     * signInOrUp, signIn and guestLogin.
     */
    public Subscription signInWithPhone(PhoneSignInRequest request, String registrationId,
                             final rx.functions.Action1<SignInUpResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.login(request, registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Uses the repository's signInUp call. signIn below takes the same parameter types but calls
     * socialSignInUp instead.
     */
    public Subscription signInOrUp(SignInUpRequest item, String registrationId, final rx.functions.Action1<SignInUpResponse> onSuccess,
                        final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.signInUp(item, registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Uses the repository's socialSignInUpCheck call and delivers a SocialLoginResponse, not a
     * SignInUpResponse.
     */
    public Subscription socialLogin(SocialLoginRequest request, String registrationId,
                         final rx.functions.Action1<SocialLoginResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.socialSignInUpCheck(request, registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The update request is forwarded as is, and the refreshed UserAccountResponse is delivered,
     * the same type getUserAccount returns.
     */
    public Subscription updateUserAccount(UserAccountUpdateRequest item, final rx.functions.Action1<UserAccountResponse> onSuccess,
                               final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.updateUserAccount(item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The caller builds the multipart part, and this method forwards it without inspecting it.
     */
    public Subscription uploadUserImage(MultipartBody.Part image, final rx.functions.Action1<CommonResponse> onSuccess,
                         final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.uploadUserImage(image)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * classId goes first and the booking body second, matching the repository call's argument
     * order.
     */
    public Subscription bookClass(String classId, BookClassRequest item, final rx.functions.Action1<CommonResponse> onSuccess,
                       final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.bookSelectedClass(classId, item)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The argument order is skip then take, the same as getUserSessions and unlike getPackages.
     * All four values are strings passed through without parsing.
     */
    public Subscription getAttendanceHistory(String startTime, String endTime, String skip, String take,
                                  final rx.functions.Action1<AttendanceHistoryResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getAttendanceHistory(startTime, endTime, skip, take)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The argument order here is take, skip, type, which differs from the skip, take order of the
     * history and session calls. Swapping the arguments compiles silently, because all three are
     * strings.
     */
    public Subscription getPackages(String take, String skip, String type,
                         final rx.functions.Action1<PackagesResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getPackages(take, skip, type)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Both dates are strings forwarded as given, so any formatting the server expects is the
     * caller's job.
     */
    public Subscription getHome(String fromDate, String toDate, final rx.functions.Action1<HomeData> onSuccess,
                     final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getHomeData(fromDate, toDate)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The city string is forwarded unchanged, and the centre list arrives as CentresData.
     */
    public Subscription getCentres(final String city, final rx.functions.Action1<CentresData> onSuccess,
                        final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getCentres(city)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Takes no input and delivers the current UserAccountResponse.
     */
    public Subscription getUserAccount(final rx.functions.Action1<UserAccountResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getUserAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * enable and tag go to the repository as given.
     */
    public Subscription getOfferBanners(boolean enable, String tag, final rx.functions.Action1<OfferBannerResponse> onSuccess,
                             final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getOfferBanners(enable, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Stops all pending requests and detaches the context, activity and log tag. The composite is
     * not recreated, so every request made afterwards is cancelled as soon as it is added, and
     * errors no longer pass through a BaseActivity.
     */
    public void clear() {
        activity = null;
        context = null;
        logTag = null;
        baseActivity = null;
        // subscriptions is null during the constructor's call. The isUnsubscribed check makes a
        // second clear a no-op.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    // Drops the requests still running; unlike clear, the manager stays usable
    public void cancelAll() {
        // CompositeSubscription.clear unsubscribes and removes every stored request but leaves the
        // composite open for new ones.
        subscriptions.clear();
    }

    /**
     * Adding an item delivers only a CommonResponse, unlike edit and delete, which have their own
     * response types.
     */
    public Subscription addCartItem(CartItem cartItem, final rx.functions.Action1<CommonResponse> onSuccess,
                         final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.addToCart(cartItem)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Despite taking the same request type as signInOrUp, this goes through the repository's
     * socialSignInUp call.
     */
    public Subscription signIn(SignInUpRequest request, String registrationId, final rx.functions.Action1<SignInUpResponse> onSuccess,
                    final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.socialSignInUp(request, registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Same skip, take argument order as getAttendanceHistory, with all values passed as strings.
     */
    public Subscription getUserSessions(String startTime, String endTime, String skip,
                             String take, final rx.functions.Action1<UserSessionsResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getUserSessions(startTime, endTime, skip, take)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The start and end dates are forwarded unchanged, and UpcomingClassResponse arrives on the
     * main thread.
     */
    public Subscription getUpcomingClasses(String startDate, String endDate, final rx.functions.Action1<UpcomingClassResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getUpcomingClasses(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The centre id is forwarded, and SelectCentreResponse is delivered.
     */
    public Subscription selectCentre(final String centreId, final rx.functions.Action1<SelectCentreResponse> onSuccess,
                        final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.selectCentre(centreId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Takes no input and delivers LocationData.
     */
    public Subscription getLocations(final rx.functions.Action1<LocationData> onSuccess,
                          final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getLocations()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Delivers CartEditResponse for the edited item.
     */
    public Subscription editCartItem(CartItem editCartItem,
                          final rx.functions.Action1<CartEditResponse> onSuccess,
                          final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.editCartItem(editCartItem)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    // Loads both package lists together and combines them into one result
    public Subscription getActiveAndExpiryPackages(String activePackageType, String expiryPackageType,
                                            final rx.functions.Action1<UserAllActiveAndExpiryPackage> onSuccess, final rx.functions.Action1<Throwable> onError) {
        // Both repository observables are created before zip subscribes to them. zip emits once,
        // with the first result as the active list and the second as the expiry list. If either
        // call fails, onSuccess is not called and onError gets that failure. If one completes
        // without emitting, nothing is delivered at all.
        Subscription subscription = rx.Observable.zip(service.getUserPackages(activePackageType), service.getUserPackages(expiryPackageType),
                new Func2<UserPackagesResponse, UserPackagesResponse, UserAllActiveAndExpiryPackage>() {
                    @Override
                    public UserAllActiveAndExpiryPackage call(UserPackagesResponse userActivePackagesResponse,
                                                           UserPackagesResponse userExpiryPackagesResponse) {
                        return new UserAllActiveAndExpiryPackage(userActivePackagesResponse, userExpiryPackagesResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Needs only the registrationId and yields the same SignInUpResponse as the other sign-in
     * calls.
     */
    public Subscription guestLogin(String registrationId, final rx.functions.Action1<SignInUpResponse> onSuccess,
                                        final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.guestLogin(registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The trainer list comes from the repository's getTrainersListing call.
     */
    public Subscription getTrainers(final rx.functions.Action1<TrainerData> onSuccess,
                         final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getTrainersListing()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The trainer id is forwarded unchanged, and TrainerDetail is the success value.
     */
    public Subscription getTrainerDetail(final String trainerId,
                         final rx.functions.Action1<TrainerDetail> onSuccess,
                         final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getTrainerDetail(trainerId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The gym information comes from the repository's getGymInfo call, delivered as AboutGymData.
     */
    public Subscription getAboutGym(final rx.functions.Action1<AboutGymData> onSuccess,
                         final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getGymInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The package id is forwarded unchanged, and PackageDescriptionResponse is delivered.
     */
    public Subscription getPackageDescription(final String packageId, final rx.functions.Action1<PackageDescriptionResponse> onSuccess,
                                   final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getPackageDescription(packageId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The dashboard data comes from the repository's getDashBoardData call.
     */
    public Subscription getDashboard(final rx.functions.Action1<DashBoardResponse> onSuccess,
                          final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getDashBoardData()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Cancelling a booking needs only the class id, unlike bookClass, which also sends a body.
     */
    public Subscription cancelBooking(final String classId,
                           final rx.functions.Action1<CommonResponse> onSuccess,
                           final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.cancelBooking(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Takes no input and delivers CheckInListingData.
     */
    public Subscription getCheckInListing(final rx.functions.Action1<CheckInListingData> onSuccess,
                               final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getCheckInListing()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Fetches a single list. getActiveAndExpiryPackages calls the same repository method twice and
     * combines the two results.
     */
    public Subscription getUserPackages(String packageType,
                             final rx.functions.Action1<UserPackagesResponse> onSuccess,
                             final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getUserPackages(packageType)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Takes no input and delivers LoyaltyStatementResponse.
     */
    public Subscription getLoyaltyStatement(final rx.functions.Action1<LoyaltyStatementResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getLoyaltyStatement()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The booking id is forwarded unchanged, and only a CommonResponse comes back.
     */
    public Subscription sendInvoiceInMail(final String bookingId, final rx.functions.Action1<CommonResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.sendInvoiceInMail(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Registered in the composite like every other request, so calling cancelAll or clear right
     * after this can cancel the logout before it finishes.
     */
    public Subscription logout(final rx.functions.Action1<CommonResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The date string is forwarded unchanged, as it is in getDietSchedule.
     */
    public Subscription getWorkoutSchedule(final String date, final rx.functions.Action1<WorkoutScheduleResponse> onSuccess,
                                final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getWorkoutSchedule(date)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The policy content arrives as PrivacyPolicyResponse on the main thread.
     */
    public Subscription getPrivacyPolicy(final rx.functions.Action1<PrivacyPolicyResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getPrivacyPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Unlike most calls, the success value is the DietSchedule model itself, not a response
     * wrapper.
     */
    public Subscription getDietSchedule(final String date, final rx.functions.Action1<DietSchedule> onSuccess,
                                final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getDietSchedule(date)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The terms content arrives as TermsAndConditionResponse.
     */
    public Subscription getTermsAndConditions(final rx.functions.Action1<TermsAndConditionResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getTermsAndConditions()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Token refresh goes through the same error path as every other request, so a BaseActivity
     * host can intercept its failures too.
     */
    public Subscription refreshToken(final String refreshToken, final rx.functions.Action1<RefreshTokenResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.refreshToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Takes no input and delivers the ActiveCart.
     */
    public Subscription getActiveCart(final rx.functions.Action1<ActiveCart> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getActiveCart()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The cart id is forwarded unchanged, and clearing yields a CommonResponse.
     */
    public Subscription clearCart(String cartId, final rx.functions.Action1<CommonResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.clearCart(cartId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The images come from the repository's getGymVrImages call.
     */
    public Subscription getVrImages(final rx.functions.Action1<VrImageResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getGymVrImages()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The types come from the repository's getUserType call.
     */
    public Subscription getUserTypes(final rx.functions.Action1<UserTypeResponse> onSuccess, final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getUserType()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * The bookings come from the repository's getFreeTrialBookingList call and arrive as
     * FreeTrialBookingListResponse.
     */
    public Subscription getFreeTrialBookings(final rx.functions.Action1<FreeTrialBookingListResponse> onSuccess
            , final rx.functions.Action1<Throwable> onError) {
        Subscription subscription = service.getFreeTrialBookingList()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(createSubscriber(onSuccess, onError));
        subscriptions.add(subscription);
        return subscription;
    }
}
