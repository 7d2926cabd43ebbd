/*
 * Implements BygApiRepository as a singleton. Each repository call becomes a Retrofit request on
 * IBygApiService and is returned as an RxJava Observable. createService builds one OkHttp client
 * whose application interceptors run in the order they are added: logging; a network check that
 * also retries a failed GET once; a bearer Authorization header; and an X-Center-Id header. The
 * token and the centre id are read from BygApplication on every request, so changes to them apply
 * to the next call without rebuilding the client. Replies are cached on disk and parsed by a Gson
 * that sends boolean fields through BinaryBooleanSerializer. Each public method forwards its
 * arguments unchanged and passes the result through wrapResponse.
 */
package com.telderix.cobranded.network;

import android.content.Context;
import android.util.Log;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.exception.ApiException;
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
import com.telderix.cobranded.model.userpackages.UserPackagesResponse;
import com.telderix.cobranded.model.usersessions.UserSessionsResponse;
import com.telderix.cobranded.model.usertype.UserTypeResponse;
import com.telderix.cobranded.model.workoutschedule.WorkoutScheduleResponse;
import com.telderix.cobranded.network.logging.LoggingInterceptor;
import com.telderix.cobranded.utils.BinaryBooleanSerializer;
import com.telderix.cobranded.utils.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.functions.Func1;

/**
 * Instances are created only through getInstance, which keeps a single one in sInstance.
 */
public class BygApiImplementation implements BygApiRepository {
    /**
     * Log tag for the retry messages written by createService.
     */
    private static final String TAG = "BygApiImplementation";
    /**
     * Set lazily on the first getInstance call and never cleared, so context arguments passed on
     * later calls are ignored.
     */
    private static BygApiImplementation sInstance;

    /**
     * Retrofit proxy built once in the constructor; every public method delegates to it.
     */
    private IBygApiService mApiService;

    /**
     * The interceptors read this on every request for network state, token and centre id, and
     * createService uses it for the cache directory.
     */
    private BygApplication mApplication;

    private BygApiImplementation(Context context) {
        // The cast throws ClassCastException unless the application object is a BygApplication.
        mApplication = (BygApplication) context.getApplicationContext();
        // Must run after mApplication is assigned, because createService reads it at once to find
        // the cache directory.
        mApiService = createService(IBygApiService.class);
    }

    /**
     * Only the application context is kept, so the context passed in may be any Context of the
     * app.
     */
    public static BygApiImplementation getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BygApiImplementation(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Builds an OkHttp client and a Retrofit instance and returns a proxy for serviceClass. Each
     * call creates a new client and a new Cache over the same directory.
     */
    private <S> S createService(Class<S> serviceClass) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Lets OkHttp silently retry connection-level failures. This is separate from the GET
        // retry below, which reacts to non-2xx responses.
        clientBuilder.retryOnConnectionFailure(true);
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // The check runs before anything is sent. OkHttp's cache sits below the
                // application interceptors, so an offline request fails here even when a cached
                // response exists.
                if (!NetworkUtils.isNetworkAvailable(mApplication)) {
                    throw new ApiException("Network NOT available");
                } else if (request.method().equals("GET")) {
                    // A failed GET request is retried once
                    Response response = chain.proceed(request);
                    // tryCount starts at 1. A first non-2xx reply enters the loop, raises tryCount
                    // to 2 and sends again; the second reply is returned whether or not it
                    // succeeded.
                    int tryCount = 1;
                    while (!response.isSuccessful() && tryCount < 2) {
                        Log.d(TAG, "Request is not successful - " + tryCount);
                        tryCount++;
                        // The failed response is closed before the request goes out again, so its
                        // connection and body are released.
                        response.close();
                        // Re-enters the rest of the chain, so the auth and centre-id interceptors
                        // run again and pick up a token stored in the meantime.
                        response = chain.proceed(request);
                    }
                    return response;
                } else {
                    // Methods other than GET pass through once. Only OkHttp's connection-level
                    // retry applies to them.
                    return chain.proceed(request);
                }
            }
        };

        // This runs after the network interceptor, so each GET retry reads the token afresh.
        Interceptor interceptorAuth = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request request;
                // A null or empty token sends the request unchanged, without an Authorization
                // header.
                if (mApplication.getToken() != null && !mApplication.getToken().isEmpty()) {
                    // Builds a modified copy and leaves the original request untouched. For
                    // example, a stored token abc produces the header "Authorization: Bearer abc".
                    request = original.newBuilder().addHeader("Authorization", "Bearer " + mApplication.getToken()).build();
                } else {
                    request = original;
                }
                return chain.proceed(request);
            }
        };

        Interceptor interceptorCenterId = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request request;
                // Same pattern as the auth interceptor: a non-empty stored centre id goes out as
                // X-Center-Id, otherwise the request is sent without it.
                if (mApplication.getCentreId() != null && !mApplication.getCentreId().isEmpty()) {
                    request = original.newBuilder().addHeader("X-Center-Id", mApplication.getCentreId()).build();
                } else {
                    request = original;
                }
                return chain.proceed(request);
            }
        };
        // Uses the app's cache directory, which is why mApplication must be assigned before this
        // method runs.
        File httpCacheDirectory = mApplication.getCacheDir();
        // 1024 * 1024 = 1,048,576 bytes, a 1 MiB limit. Beyond it, OkHttp evicts the least
        // recently used entries.
        long cacheSize = 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        clientBuilder.cache(cache);
        LoggingInterceptor logging;
        if (!"democlub".equals("playStore")) {
            logging = new LoggingInterceptor();
            logging.setLevel(LoggingInterceptor.Level.BODY);
        } else {
            logging = new LoggingInterceptor();
            logging.setLevel(LoggingInterceptor.Level.NONE);
        }
        // Added first, so logging sees each request before the later interceptors add the
        // Authorization and X-Center-Id headers. On the way back it sees only the final response
        // from the retry step.
        clientBuilder.interceptors().add(logging);
        // Connects and writes may wait up to 30 seconds and reads up to 60. Each retried GET
        // attempt gets its own timeouts.
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        // The order of these adds fixes the chain order: network check and retry, then auth, then
        // centre id.
        clientBuilder.interceptors().add(interceptor);
        clientBuilder.interceptors().add(interceptorAuth);
        clientBuilder.interceptors().add(interceptorCenterId);
        // The base URL comes from the api.base.url system property, falling back to the built-in
        // default. Retrofit rejects a base URL that does not end with a slash.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.backend.example/")).client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        // With RxJavaCallAdapterFactory.create(), each returned Observable runs its request
        // synchronously on the subscribing thread, once per subscription. Callers therefore choose
        // the thread with subscribeOn.
        return retrofit.create(serviceClass);
    }

    /**
     * The user is sent only through the Authorization header from interceptorAuth. Without a
     * stored token, the request goes out with no credentials.
     */
    @Override
    public Observable<UserAccountResponse> getUserAccount() {
        return wrapResponse(mApiService.getUserAccount());
    }

    /**
     * skip and take are forwarded as ints with no range check here.
     */
    @Override
    public Observable<GymVideoResponse> getGymVideoList(int skip, int take) {
        return wrapResponse(mApiService.getGymVideoList(skip, take));
    }

    /**
     * Any object sent as a request body is converted by the Gson from buildGson, the only
     * converter registered.
     */
    @Override
    public Observable<AddFitnessDataResponse> uploadFitnessData(FitnessDataRequest fitnessDataRequest) {
        return wrapResponse(mApiService.uploadFitnessData(fitnessDataRequest));
    }

    @Override
    public Observable<DeleteCartResponse> deleteCartItem(CartItem cartItem) {
        // deleteCartItem, editCartItem and addToCart each take a whole CartItem rather than an id.
        return wrapResponse(mApiService.deleteCartItem(cartItem));
    }

    @Override
    public Observable<ChangePasswordResponse> changePassword(ChangePasswordRequest changePasswordRequest) {
        return wrapResponse(mApiService.changePassword(changePasswordRequest));
    }

    /**
     * Returns the plain BaseResponse type rather than a dedicated response model.
     */
    @Override
    public Observable<BaseResponse> attendanceCheckIn(AttendanceCheckIn attendanceCheckIn) {
        return wrapResponse(mApiService.attendanceCheckIn(attendanceCheckIn));
    }

    @Override
    public Observable<CheckInEventResponse> getEventsForChecking(CheckInEventRequest checkInEventRequest) {
        return wrapResponse(mApiService.getEventsForChecking(checkInEventRequest));
    }

    @Override
    public Observable<CommonResponse> submitFeedback(FeedbackRequest feedbackRequest) {
        return wrapResponse(mApiService.submitFeedback(feedbackRequest));
    }

    @Override
    public Observable<FreeTrialBookResponse> bookFreeTrial(FreeTrialBookRequest freeTrialBookRequest) {
        return wrapResponse(mApiService.bookFreeTrial(freeTrialBookRequest));
    }

    /**
     * If IBygApiService declares this with a method other than GET, a failed payment is not
     * replayed by the retry interceptor.
     */
    @Override
    public Observable<MakePaymentResponse> makePayment(MakePaymentRequest makePaymentRequest) {
        return wrapResponse(mApiService.makePayment(makePaymentRequest));
    }

    @Override
    public Observable<OrderResponse> createOrder(OrderRequest orderRequest) {
        return wrapResponse(mApiService.createOrder(orderRequest));
    }

    /**
     * registrationId is passed alongside the body; where it goes in the request is set by
     * IBygApiService.
     */
    @Override
    public Observable<OtpResponse> resendOtp(SendOtpWithParam sendOtpWithParam, String registrationId) {
        return wrapResponse(mApiService.resendOtp(sendOtpWithParam, registrationId));
    }

    @Override
    public Observable<OtpResponse> verifyOtp(VerifyOtp verifyOtp, String registrationId) {
        return wrapResponse(mApiService.verifyOtp(verifyOtp, registrationId));
    }

    @Override
    public Observable<CommonResponse> getPaymentStatus(PaymentStatusRequest paymentStatusRequest) {
        return wrapResponse(mApiService.getPaymentStatus(paymentStatusRequest));
    }

    @Override
    public Observable<PtPackageDetail> getPtPackageDetail(PtPackageDetailRequest ptPackageDetailRequest) {
        return wrapResponse(mApiService.getPtPackageDetail(ptPackageDetailRequest));
    }

    @Override
    public Observable<RegistrationResponse> register(RegistrationItem registrationItem) {
        return wrapResponse(mApiService.register(registrationItem));
    }

    @Override
    public Observable<ForgotPasswordResponse> forgotPassword(ForgotPasswordRequest forgotPasswordRequest) {
        return wrapResponse(mApiService.forgotPassword(forgotPasswordRequest));
    }

    @Override
    public Observable<ForgotPasswordVerifyResponse> verifyForgotPassword(ForgotPasswordVerifyRequest verifyRequest) {
        return wrapResponse(mApiService.verifyForgotPassword(verifyRequest));
    }

    /**
     * The sign-in calls also carry a stored token if one exists, because interceptorAuth applies
     * to every request.
     */
    @Override
    public Observable<SignInUpResponse> login(PhoneSignInRequest phoneSignInRequest, String registrationId) {
        return wrapResponse(mApiService.login(phoneSignInRequest, registrationId));
    }

    @Override
    public Observable<SignInUpResponse> signInUp(SignInUpRequest loginRequest, String registrationId) {
        return wrapResponse(mApiService.signInUp(loginRequest, registrationId));
    }

    @Override
    public Observable<SocialLoginResponse> socialSignInUpCheck(SocialLoginRequest socialLoginRequest, String registrationId) {
        return wrapResponse(mApiService.socialSignInUpCheck(socialLoginRequest, registrationId));
    }

    @Override
    public Observable<UserAccountResponse> updateUserAccount(UserAccountUpdateRequest userAccountUpdateRequest) {
        return wrapResponse(mApiService.updateUserAccount(userAccountUpdateRequest));
    }

    /**
     * The multipart part goes through Retrofit's built-in multipart handling, not the Gson
     * converter.
     */
    @Override
    public Observable<CommonResponse> uploadUserImage(MultipartBody.Part formData) {
        return wrapResponse(mApiService.uploadUserImage(formData));
    }

    /**
     * The city is forwarded unchanged. Once BygApplication stores a centre id, every request sends
     * it as X-Center-Id.
     */
    @Override
    public Observable<CentresData> getCentres(String city) {
        return wrapResponse(mApiService.getCentres(city));
    }

    @Override
    public Observable<CommonResponse> bookSelectedClass(String bookingId, BookClassRequest bookClassRequest) {
        return wrapResponse(mApiService.bookSelectedClass(bookingId, bookClassRequest));
    }

    @Override
    public Observable<HomeData> getHomeData(String startDate, String endDate) {
        return wrapResponse(mApiService.getHomeData(startDate, endDate));
    }

    /**
     * The argument order is take, skip, type. getAttendanceHistory and getUserSessions put skip
     * before take; all of these are strings.
     */
    @Override
    public Observable<PackagesResponse> getPackages(String take, String skip, String type) {
        return wrapResponse(mApiService.getPackages(take,skip,type));
    }

    @Override
    public Observable<AttendanceHistoryResponse> getAttendanceHistory(String startTime, String endTime, String skip, String take) {
        return wrapResponse(mApiService.getAttendanceHistory(startTime, endTime, skip, take));
    }

    @Override
    public Observable<OfferBannerResponse> getOfferBanners(boolean enable, String tag) {
        return wrapResponse(mApiService.getOfferBanners(enable, tag));
    }

    @Override
    public Observable<LocationData> getLocations() {
        return wrapResponse(mApiService.getLocations());
    }

    @Override
    public Observable<CommonResponse> addToCart(CartItem cartItem) {
        return wrapResponse(mApiService.addToCart(cartItem));
    }

    @Override
    public Observable<SignInUpResponse> socialSignInUp(SignInUpRequest loginRequest, String registrationId) {
        return wrapResponse(mApiService.socialSignInUp(loginRequest, registrationId));
    }

    /**
     * The id passed here is independent of the stored centre id that interceptorCenterId reads
     * from BygApplication on each request.
     */
    @Override
    public Observable<SelectCentreResponse> selectCentre(String xCenterId) {
        return wrapResponse(mApiService.selectCentre(xCenterId));
    }

    @Override
    public Observable<UpcomingClassResponse> getUpcomingClasses(String startDate, String endDate) {
        return wrapResponse(mApiService.getUpcomingClasses(startDate, endDate));
    }

    /**
     * UserAllSessions holds two results of this type, active and previous.
     */
    @Override
    public Observable<UserSessionsResponse> getUserSessions(String startTime, String endTime, String skip, String take) {
        return wrapResponse(mApiService.getUserSessions(startTime, endTime, skip, take));
    }

    @Override
    public Observable<TrainerData> getTrainersListing() {
        return wrapResponse(mApiService.getTrainersListing());
    }

    @Override
    public Observable<CartEditResponse> editCartItem(CartItem cartItem) {
        return wrapResponse(mApiService.editCartItem(cartItem));
    }

    /**
     * With no stored token, this request goes out without an Authorization header.
     */
    @Override
    public Observable<SignInUpResponse> guestLogin(String registrationId) {
        return wrapResponse(mApiService.guestLogin(registrationId));
    }

    @Override
    public Observable<AboutGymData> getGymInfo() {
        return wrapResponse(mApiService.getGymInfo());
    }

    @Override
    public Observable<TrainerDetail> getTrainerDetail(String trainerId) {
        return wrapResponse(mApiService.getTrainerDetail(trainerId));
    }

    /**
     * DashBoardResponse.Booking is the same type that UserPackagesResponse lists as its bookings.
     */
    @Override
    public Observable<DashBoardResponse> getDashBoardData() {
        return wrapResponse(mApiService.getDashBoardData());
    }

    @Override
    public Observable<PackageDescriptionResponse> getPackageDescription(String itemId) {
        return wrapResponse(mApiService.getPackageDescription(itemId));
    }

    @Override
    public Observable<CheckInListingData> getCheckInListing() {
        return wrapResponse(mApiService.getCheckInListing());
    }

    @Override
    public Observable<CommonResponse> cancelBooking(String bookingId) {
        return wrapResponse(mApiService.cancelBooking(bookingId));
    }

    @Override
    public Observable<LoyaltyStatementResponse> getLoyaltyStatement() {
        return wrapResponse(mApiService.getLoyaltyStatement());
    }

    /**
     * The state string is forwarded as given. UserAllActiveAndExpiryPackage holds two results of
     * this type side by side.
     */
    @Override
    public Observable<UserPackagesResponse> getUserPackages(String state) {
        return wrapResponse(mApiService.getUserPackages(state));
    }

    /**
     * Nothing in this class clears the stored token or centre id, so later requests keep sending
     * them until BygApplication changes them.
     */
    @Override
    public Observable<CommonResponse> logout() {
        return wrapResponse(mApiService.logout());
    }

    @Override
    public Observable<CommonResponse> sendInvoiceInMail(String bookingId) {
        return wrapResponse(mApiService.sendInvoiceInMail(bookingId));
    }

    @Override
    public Observable<PrivacyPolicyResponse> getPrivacyPolicy() {
        return wrapResponse(mApiService.getPrivacyPolicy());
    }

    /**
     * The reply parses into WorkoutScheduleResponse, whose plans nest the Exercise, set and
     * duration models.
     */
    @Override
    public Observable<WorkoutScheduleResponse> getWorkoutSchedule(String date) {
        return wrapResponse(mApiService.getWorkoutSchedule(date));
    }


    @Override
    public Observable<TermsAndConditionResponse> getTermsAndConditions() {
        return wrapResponse(mApiService.getTermsAndConditions());
    }

    @Override
    public Observable<DietSchedule> getDietSchedule(String date) {
        return wrapResponse(mApiService.getDietSchedule(date));
    }

    @Override
    public Observable<ActiveCart> getActiveCart() {
        return wrapResponse(mApiService.getActiveCart());
    }

    /**
     * interceptorAuth still attaches the current stored token, if any, alongside the refresh token
     * passed here.
     */
    @Override
    public Observable<RefreshTokenResponse> refreshToken(String refreshToken) {
        return wrapResponse(mApiService.refreshToken(refreshToken));
    }

    @Override
    public Observable<VrImageResponse> getGymVrImages() {
        return wrapResponse(mApiService.getGymVrImages());
    }

    @Override
    public Observable<CommonResponse> clearCart(String cartId) {
        return wrapResponse(mApiService.clearCart(cartId));
    }

    @Override
    public Observable<UserTypeResponse> getUserType() {
        return wrapResponse(mApiService.getUserType());
    }

    @Override
    public Observable<FreeTrialBookingListResponse> getFreeTrialBookingList() {
        return wrapResponse(mApiService.getFreeTrialBookingList());
    }

    @Override
    public Observable<OtpResponse> sendOtp(SendOtpData sendOtpData, String registrationId) {
        return wrapResponse(mApiService.sendOtp(sendOtpData, registrationId));
    }

    // Re-emits every response of the API call unchanged
    private <R> Observable<R> wrapResponse(Observable<R> apiCall) {
        // flatMap forwards errors unchanged, so failures of the call reach the subscriber as
        // onError.
        return apiCall.flatMap(new Func1<R, Observable<R>>() {
            @Override
            public Observable<R> call(R data) {
                if (data instanceof RegistrationResponse) {
                }
                // Each item is re-emitted through a one-element Observable, so the values and
                // their order match the API call.
                return Observable.just(data);
            }
        });
    }

    /**
     * Used only by the Retrofit converter. The Gson in UserProfile.toString is a separate default
     * instance.
     */
    private Gson buildGson() {
        GsonBuilder builder = new GsonBuilder();
        // Gson picks adapters by exact type, so the boxed Boolean and the primitive boolean are
        // registered separately for fields such as mStatus to use this serializer.
        builder.registerTypeAdapter(Boolean.class, new BinaryBooleanSerializer());
        builder.registerTypeAdapter(Boolean.TYPE, new BinaryBooleanSerializer());
        return builder.create();
    }
}
