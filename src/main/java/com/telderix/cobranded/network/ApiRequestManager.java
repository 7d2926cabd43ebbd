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

import e.v;

import rx.c.f_2;
import rx.j;
import rx.k;
import rx.schedulers.Schedulers;

public class ApiRequestManager {

    private BygApplication app = null;
    BygApiRepository service;
    private Context context;
    private Activity activity;
    private String logTag;
    private BaseActivity baseActivity;
    private rx.h.b_2 subscriptions;

    public ApiRequestManager(Context context) {
        clear();
        this.context = context;
        this.activity = context instanceof Activity ? ((Activity) context) : null;
        init();
    }

    private void init() {
        app = (BygApplication) context.getApplicationContext();
        app.getAppComponent().inject(this);
        logTag = context.getClass().getSimpleName();
        if (activity != null && activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        subscriptions = new rx.h.b_2();
    }

    // Wraps the callbacks; errors are first offered to the hosting BaseActivity before reaching onError
    private <T> j createCallbackSubscriber(final rx.c.b_2<? super T> onNext,
                                           final rx.c.b_2<Throwable> onError, final rx.c.a_2 onCompleted) {
        return new j<T>() {
            @Override
            public void onCompleted() {
                if (onCompleted != null)
                    onCompleted.a();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    if (baseActivity != null) {
                        if (!baseActivity.handleError(e, activity)) {
                            if (onError != null) {
                                onError.call(e);
                                baseActivity.showUnauthorizedAlert();
                            }
                        } else
                            baseActivity.hideProgress();
                    }
                    Logger.error(logTag, "Request failed", e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(T t) {
                try {
                    if (onNext != null)
                        onNext.call(t);
                } catch (Exception e) {
                    throw rx.b.b_2.a(e);
                }
            }
        };
    }

    private <T> j createSubscriber(final rx.c.b_2<? super T> onNext, final rx.c.b_2<Throwable> onError) {
        return createCallbackSubscriber(onNext, onError, rx.c.c_2.a());
    }

    public k getGymVideos(int limit, int page, final rx.c.b_2<GymVideoResponse> onSuccess,
                          final rx.c.b_2<Throwable> onError) {
        k subscription = service.getGymVideoList(limit, page)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k addFitnessData(FitnessDataRequest item, final rx.c.b_2<AddFitnessDataResponse> onSuccess,
                            final rx.c.b_2<Throwable> onError) {
        k subscription = service.uploadFitnessData(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k deleteCartItem(CartItem cartItem, final rx.c.b_2<DeleteCartResponse> onSuccess,
                            final rx.c.b_2<Throwable> onError) {
        k subscription = service.deleteCartItem(cartItem)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k changePassword(ChangePasswordRequest item, final rx.c.b_2<ChangePasswordResponse> onSuccess,
                            final rx.c.b_2<Throwable> onError) {
        k subscription = service.changePassword(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k checkIn(AttendanceCheckIn attendanceCheckIn, final rx.c.b_2<BaseResponse> onSuccess,
                     final rx.c.b_2<Throwable> onError) {
        k subscription = service.attendanceCheckIn(attendanceCheckIn)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k checkInEvent(CheckInEventRequest checkInEventRequest, final rx.c.b_2<CheckInEventResponse> onSuccess,
                          final rx.c.b_2<Throwable> onError) {
        k subscription = service.getEventsForChecking(checkInEventRequest)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k submitFeedback(FeedbackRequest item, final rx.c.b_2<CommonResponse> onSuccess,
                            final rx.c.b_2<Throwable> onError) {
        k subscription = service.submitFeedback(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k bookFreeTrial(FreeTrialBookRequest item, final rx.c.b_2<FreeTrialBookResponse> onSuccess,
                           final rx.c.b_2<Throwable> onError) {
        k subscription = service.bookFreeTrial(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k makePayment(MakePaymentRequest item, final rx.c.b_2<MakePaymentResponse> onSuccess,
                         final rx.c.b_2<Throwable> onError) {
        k subscription = service.makePayment(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k placeOrder(OrderRequest orderRequest, final rx.c.b_2<OrderResponse> onSuccess,
                        final rx.c.b_2<Throwable> onError) {
        k subscription = service.createOrder(orderRequest)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k sendOtp(SendOtpData sendOtpData, String platForm, final rx.c.b_2<OtpResponse> onSuccess,
                     final rx.c.b_2<Throwable> onError) {
        k subscription = service.sendOtp(sendOtpData, platForm)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k sendOtpWithParam(SendOtpWithParam sendOtpWithParam, String platform, final rx.c.b_2<OtpResponse> onSuccess,
                              final rx.c.b_2<Throwable> onError) {
        k subscription = service.resendOtp(sendOtpWithParam, platform)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k verifyOtp(VerifyOtp verifyOtp, String platform, final rx.c.b_2<OtpResponse> onSuccess,
                       final rx.c.b_2<Throwable> onError) {
        k subscription = service.verifyOtp(verifyOtp, platform)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getPaymentStatus(PaymentStatusRequest item, final rx.c.b_2<CommonResponse> onSuccess,
                              final rx.c.b_2<Throwable> onError) {
        k subscription = service.getPaymentStatus(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getPtPackageDetail(PtPackageDetailRequest item, final rx.c.b_2<PtPackageDetail> onSuccess,
                                final rx.c.b_2<Throwable> onError) {
        k subscription = service.getPtPackageDetail(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k register(RegistrationItem item, final rx.c.b_2<RegistrationResponse> onSuccess,
                      final rx.c.b_2<Throwable> onError) {
        k subscription = service.register(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k forgotPassword(ForgotPasswordRequest item, final rx.c.b_2<ForgotPasswordResponse> onSuccess,
                            final rx.c.b_2<Throwable> onError) {
        k subscription = service.forgotPassword(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k verifyForgotPassword(ForgotPasswordVerifyRequest item,
                                  final rx.c.b_2<ForgotPasswordVerifyResponse> onSuccess,
                                  final rx.c.b_2<Throwable> onError) {
        k subscription = service.verifyForgotPassword(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k signInWithPhone(PhoneSignInRequest request, String platform,
                             final rx.c.b_2<SignInUpResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.login(request, platform)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k signInOrUp(SignInUpRequest item, String platform, final rx.c.b_2<SignInUpResponse> onSuccess,
                        final rx.c.b_2<Throwable> onError) {
        k subscription = service.signInUp(item, platform)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k socialLogin(SocialLoginRequest request, String key,
                         final rx.c.b_2<SocialLoginResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.socialSignInUpCheck(request, key)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k updateUserAccount(UserAccountUpdateRequest item, final rx.c.b_2<UserAccountResponse> onSuccess,
                               final rx.c.b_2<Throwable> onError) {
        k subscription = service.updateUserAccount(item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k postRequest(v.b_2 request, final rx.c.b_2<CommonResponse> onSuccess,
                         final rx.c.b_2<Throwable> onError) {
        k subscription = service.uploadUserImage(request)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k bookClass(String classId, BookClassRequest item, final rx.c.b_2<CommonResponse> onSuccess,
                       final rx.c.b_2<Throwable> onError) {
        k subscription = service.bookSelectedClass(classId, item)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getAttendanceHistory(String startDate, String endDate, String limit, String pageNumber,
                                  final rx.c.b_2<AttendanceHistoryResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getAttendanceHistory(startDate, endDate, limit, pageNumber)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getPackages(String packageType, String start, String limit,
                         final rx.c.b_2<PackagesResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getPackages(packageType, start, limit)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getHome(String fromDate, String toDate, final rx.c.b_2<HomeData> onSuccess,
                     final rx.c.b_2<Throwable> onError) {
        k subscription = service.getHomeData(fromDate, toDate)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getCentres(final String clubCode, final rx.c.b_2<CentresData> onSuccess,
                        final rx.c.b_2<Throwable> onError) {
        k subscription = service.getCentres(clubCode)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getUserAccount(final rx.c.b_2<UserAccountResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getUserAccount()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getOfferBanners(boolean isForGuest, String fcmId, final rx.c.b_2<OfferBannerResponse> onSuccess,
                             final rx.c.b_2<Throwable> onError) {
        k subscription = service.getOfferBanners(isForGuest, fcmId)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public void clear() {
        activity = null;
        context = null;
        logTag = null;
        baseActivity = null;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    public k addCartItem(CartItem cartItem, final rx.c.b_2<CommonResponse> onSuccess,
                         final rx.c.b_2<Throwable> onError) {
        k subscription = service.addToCart(cartItem)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k signIn(SignInUpRequest request, String platform, final rx.c.b_2<SignInUpResponse> onSuccess,
                    final rx.c.b_2<Throwable> onError) {
        k subscription = service.socialSignInUp(request, platform)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getUserSessions(String pageNumber, String pageSize, String startDate,
                             String endDate, final rx.c.b_2<UserSessionsResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getUserSessions(pageNumber, pageSize, startDate, endDate)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getUpcomingClasses(String page, String limit, final rx.c.b_2<UpcomingClassResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getUpcomingClasses(page, limit)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k selectCentre(final String clubCode, final rx.c.b_2<SelectCentreResponse> onSuccess,
                        final rx.c.b_2<Throwable> onError) {
        k subscription = service.selectCentre(clubCode)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getLocations(final rx.c.b_2<LocationData> onSuccess,
                          final rx.c.b_2<Throwable> onError) {
        k subscription = service.getLocations()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k editCartItem(CartItem editCartItem,
                          final rx.c.b_2<CartEditResponse> onSuccess,
                          final rx.c.b_2<Throwable> onError) {
        k subscription = service.editCartItem(editCartItem)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    // Loads both package lists together and combines them into one result
    public k getActiveAndExpiryPackages(String activePackageType, String expiryPackageType,
                                            final rx.c.b_2<UserAllActiveAndExpiryPackage> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = rx.d_2.a(service.getUserPackages(activePackageType), service.getUserPackages(expiryPackageType),
                new f_2<UserPackagesResponse, UserPackagesResponse, UserAllActiveAndExpiryPackage>() {
                    @Override
                    public UserAllActiveAndExpiryPackage a(UserPackagesResponse userActivePackagesResponse,
                                                           UserPackagesResponse userExpiryPackagesResponse) {
                        return new UserAllActiveAndExpiryPackage(userActivePackagesResponse, userExpiryPackagesResponse);
                    }
                })
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k checkSignIn(String platform, final rx.c.b_2<SignInUpResponse> onSuccess,
                                        final rx.c.b_2<Throwable> onError) {
        k subscription = service.guestLogin(platform)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getTrainers(final rx.c.b_2<TrainerData> onSuccess,
                         final rx.c.b_2<Throwable> onError) {
        k subscription = service.getTrainersListing()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getTrainerDetail(final String trainerId,
                         final rx.c.b_2<TrainerDetail> onSuccess,
                         final rx.c.b_2<Throwable> onError) {
        k subscription = service.getTrainerDetail(trainerId)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getAboutGym(final rx.c.b_2<AboutGymData> onSuccess,
                         final rx.c.b_2<Throwable> onError) {
        k subscription = service.getGymInfo()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getPackageDescription(final String packageId, final rx.c.b_2<PackageDescriptionResponse> onSuccess,
                                   final rx.c.b_2<Throwable> onError) {
        k subscription = service.getPackageDescription(packageId)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getDashboard(final rx.c.b_2<DashBoardResponse> onSuccess,
                          final rx.c.b_2<Throwable> onError) {
        k subscription = service.getDashBoardData()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k cancelBooking(final String classId,
                           final rx.c.b_2<CommonResponse> onSuccess,
                           final rx.c.b_2<Throwable> onError) {
        k subscription = service.cancelBooking(classId)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getCheckInListing(final rx.c.b_2<CheckInListingData> onSuccess,
                               final rx.c.b_2<Throwable> onError) {
        k subscription = service.getCheckInListing()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getUserPackages(String packageType,
                             final rx.c.b_2<UserPackagesResponse> onSuccess,
                             final rx.c.b_2<Throwable> onError) {
        k subscription = service.getUserPackages(packageType)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getLoyaltyStatement(final rx.c.b_2<LoyaltyStatementResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getLoyaltyStatement()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k removeDevice(final String fcmId, final rx.c.b_2<CommonResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.clearCart(fcmId)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k logout(final rx.c.b_2<CommonResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.logout()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getWorkoutSchedule(final String iso, final rx.c.b_2<WorkoutScheduleResponse> onSuccess,
                                final rx.c.b_2<Throwable> onError) {
        k subscription = service.getWorkoutSchedule(iso)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getPrivacyPolicy(final rx.c.b_2<PrivacyPolicyResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getPrivacyPolicy()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getDietSchedule(final String iso, final rx.c.b_2<DietSchedule> onSuccess,
                                final rx.c.b_2<Throwable> onError) {
        k subscription = service.getDietSchedule(iso)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getTermsAndConditions(final rx.c.b_2<TermsAndConditionResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getTermsAndConditions()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k refreshToken(final String refreshToken, final rx.c.b_2<RefreshTokenResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.refreshToken(refreshToken)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getActiveCart(final rx.c.b_2<ActiveCart> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getActiveCart()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k unlinkAccount(String platform, final rx.c.b_2<CommonResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.sendInvoiceInMail(platform)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getVrImages(final rx.c.b_2<VrImageResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getGymVrImages()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getUserTypes(final rx.c.b_2<UserTypeResponse> onSuccess, final rx.c.b_2<Throwable> onError) {
        k subscription = service.getUserType()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }

    public k getFreeTrialBookings(final rx.c.b_2<FreeTrialBookingListResponse> onSuccess
            , final rx.c.b_2<Throwable> onError) {
        k subscription = service.getFreeTrialBookingList()
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(createSubscriber(onSuccess, onError));
        subscriptions.a(subscription);
        return subscription;
    }
}
