/*
 * Declares the backend's REST endpoints for Retrofit, which builds each HTTP request from a
 * method's annotations. These give the verb and path; @Query values are appended to the URL, @Path
 * values are substituted into braces, @Header values become request headers, and @Body objects are
 * serialized by the converter the Retrofit instance is configured with. Every method returns an
 * rx.Observable, so the Retrofit instance needs an RxJava 1 call adapter, and no request is sent
 * until the Observable is subscribed. Relative paths resolve against the base URL, while the one
 * leading-slash path resolves from the host root. BygApiRepository repeats most of these calls
 * without annotations.
 */
package com.telderix.cobranded.network;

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
import com.telderix.cobranded.model.packagedescription.PackageEnquiryRequest;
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
import com.telderix.cobranded.model.signinup.UpdateProfileObject;
import com.telderix.cobranded.model.trainers.TrainerData;
import com.telderix.cobranded.model.trainers.TrainerDetail;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;
import com.telderix.cobranded.model.useraccount.UserAccountUpdateRequest;
import com.telderix.cobranded.model.userapps.UserAppsResponse;
import com.telderix.cobranded.model.userpackages.UserPackagesResponse;
import com.telderix.cobranded.model.userprofile.UserProfile;
import com.telderix.cobranded.model.usersessions.UserSessionsResponse;
import com.telderix.cobranded.model.usertype.UserTypeResponse;
import com.telderix.cobranded.model.workoutschedule.WorkoutScheduleResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Each method maps to exactly one endpoint; the same Observable subscribed twice sends the request
 * twice, since Retrofit's RxJava adapter runs the call once per subscription.
 */
public interface IBygApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL, while every other path here resolves relative to the base URL.
     */
    @GET("/api/v1/booking/classes")
    Observable<UpcomingClassResponse> getUpcomingClasses(@Query("startDate") String startDate
            , @Query("endDate") String endDate);

    /**
     * Shares its path with verifyForgotPassword; the verb alone, POST here and PUT there, picks
     * the endpoint, and the two use different body and response types.
     */
    @POST("api/v1/user/auth/password/forgot")
    Observable<ForgotPasswordResponse> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    @PUT("api/v1/user/auth/password/forgot")
    Observable<ForgotPasswordVerifyResponse> verifyForgotPassword(@Body ForgotPasswordVerifyRequest verifyRequest);

    /**
     * X-Registration-Id is set from registrationId on each call, and a null value omits the header
     * rather than sending an empty one.
     */
    @POST("api/v1/user/auth/phone/signup")
    Observable<SignInUpResponse> signInUp(@Body SignInUpRequest signInUpRequest,
                                          @Header("X-Registration-Id") String registrationId);

    @POST("api/v1/user/auth/guest/login")
    Observable<SignInUpResponse> guestLogin(@Header("X-Registration-Id") String registrationId);

    /**
     * The date is percent-encoded into one path segment, so a slash inside it becomes %2F instead
     * of adding a segment; a null date throws before sending.
     */
    @GET("api/v1/app/diet/schedule/{date}")
    Observable<DietSchedule> getDietSchedule(@Path("date") String date);

    @GET("api/v1/cart")
    Observable<ActiveCart> getActiveCart();

    /**
     * Adding uses cart/add, while editing and deleting below use order/edit and order/delete, all
     * as PUT with a CartItem body.
     */
    @PUT("api/v1/cart/add")
    Observable<CommonResponse> addToCart(@Body CartItem item);

    @PUT("api/v1/order/edit")
    Observable<CartEditResponse> editCartItem(@Body CartItem cartItem);

    @PUT("api/v1/order/delete")
    Observable<DeleteCartResponse> deleteCartItem(@Body CartItem item);

    /**
     * Unlike the calls above, clearing the cart is a DELETE with the cart id in the path and no
     * body.
     */
    @DELETE("api/v1/cart/{cartId}")
    Observable<CommonResponse> clearCart(@Path("cartId") String cartId);

    @GET("api/v1/app/home")
    Observable<HomeData> getHomeData(@Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("api/v1/app/account/info")
    Observable<AboutGymData> getGymInfo();

    @GET("api/v1/app/dashboard")
    Observable<DashBoardResponse> getDashBoardData();

    /**
     * updateProfileWithPhoneNumber below sends a PUT to the same api/v1/app/user path, and the two
     * differ only in body and response types, so the server sees one endpoint for both.
     */
    @PUT("api/v1/app/user")
    Observable<UserAccountResponse> updateUserAccount(@Body UserAccountUpdateRequest userAccountUpdateRequest);

    @PUT("api/v1/app/user")
    Observable<UserProfile> updateProfileWithPhoneNumber(@Body UpdateProfileObject updateProfileObject);

    @Multipart
    @PUT("api/v1/app/user/image/profile")
    Observable<CommonResponse> uploadUserImage(@Part MultipartBody.Part image);

    @POST("api/v1/app/user/feedback")
    Observable<CommonResponse> submitFeedback(@Body FeedbackRequest feedbackRequest);

    @GET("api/v1/user/account/centers/{city}")
    Observable<CentresData> getCentres(@Path("city") String city);

    @GET("api/v1/booking/sessions")
    Observable<CheckInListingData> getCheckInListing();

    /**
     * Login and signup differ only in path, phone/login versus phone/signup, and in request type;
     * both return SignInUpResponse and send the registration header.
     */
    @POST("api/v1/user/auth/phone/login")
    Observable<SignInUpResponse> login(@Body PhoneSignInRequest phoneSignInRequest,
                                       @Header("X-Registration-Id") String registrationId);

    /**
     * The check returns SocialLoginResponse, while social/login below takes a SignInUpRequest and
     * returns the same SignInUpResponse as phone login.
     */
    @POST("api/v1/user/auth/social/check")
    Observable<SocialLoginResponse> socialSignInUpCheck(@Body SocialLoginRequest socialLoginRequest,
                                                        @Header("X-Registration-Id") String registrationId);

    @POST("api/v1/user/auth/social/login")
    Observable<SignInUpResponse> socialSignInUp(@Body SignInUpRequest signInUpRequest,
                                                @Header("X-Registration-Id") String registrationId);

    @POST("api/v1/booking/attendance/checkin")
    Observable<BaseResponse> attendanceCheckIn(@Body AttendanceCheckIn request);

    @GET("api/v1/loyalty")
    Observable<LoyaltyStatementResponse> getLoyaltyStatement();

    /**
     * The refresh token is placed in the path of a GET and encoded as one segment; a null token
     * throws before any request.
     */
    @GET("api/v1/user/auth/refresh/{refresh-token}")
    Observable<RefreshTokenResponse> refreshToken(@Path("refresh-token") String refreshToken);

    @GET("api/v1/app/user")
    Observable<UserAccountResponse> getUserAccount();

    /**
     * Same path as bookSelectedClass, with DELETE here and POST there.
     */
    @DELETE("api/v1/booking/session/{classId}")
    Observable<CommonResponse> cancelBooking(@Path("classId") String classId);

    /**
     * Query values follow the parameter order take, skip, type, and a null value is left out, so a
     * null type drops the type parameter from the URL.
     */
    @GET("api/v1/packages")
    Observable<PackagesResponse> getPackages(@Query("take") String take,
                                                     @Query("skip") String skip,
                                                     @Query("type") String type);
    @GET("api/v1/user/type")
    Observable<UserTypeResponse> getUserType();


    @GET("api/v1/trainer/{trainerid}")
    Observable<TrainerDetail> getTrainerDetail(@Path("trainerid") String trainerid);

    @GET("api/v1/trainer")
    Observable<TrainerData> getTrainersListing();

    @POST("api/v1/booking/session/{classId}")
    Observable<CommonResponse> bookSelectedClass(@Path("classId") String classId,
                                                 @Body BookClassRequest bookClassRequest);

    @POST("api/v1/order")
    Observable<OrderResponse> createOrder(@Body OrderRequest request);

    /**
     * The fixed enable=true stays in the path and Retrofit appends the two ints after it, so skip
     * 20 and take 10 give api/v1/app/videos?enable=true&skip=20&take=10.
     */
    @GET("api/v1/app/videos?enable=true")
    Observable<GymVideoResponse> getGymVideoList(@Query("skip") int skip, @Query("take") int take);


    @POST("api/v1/booking/pt/schedules")
    Observable<PtPackageDetail> getPtPackageDetail(@Body PtPackageDetailRequest ptPackageDetailRequest);

    @GET("api/v1/app/account/locations")
    Observable<LocationData> getLocations();

    /**
     * enable=true is fixed in the path and nothing else is added.
     */
    @GET("api/v1/app/360images?enable=true")
    Observable<VrImageResponse> getGymVrImages();

    /**
     * resend and gen share the registration header but differ in body type, SendOtpWithParam here
     * and SendOtpData in sendOtp.
     */
    @POST("api/v1/user/otp/resend")
    Observable<OtpResponse> resendOtp(@Body SendOtpWithParam otpParams, @Header("X-Registration-Id") String registrationId);

    @POST("api/v1/user/otp/gen")
    Observable<OtpResponse> sendOtp(@Body SendOtpData otpParams, @Header("X-Registration-Id") String registrationId);


    @POST("api/v1/booking/freetrial")
    Observable<FreeTrialBookResponse> bookFreeTrial(@Body FreeTrialBookRequest freeTrialBookRequest);

    @GET("api/v1/package/{package-id}")
    Observable<PackageDescriptionResponse> getPackageDescription(@Path("package-id") String packageId);

    /**
     * state is the only query value, and a null state drops it from the URL.
     */
    @GET("api/v1/booking")
    Observable<UserPackagesResponse> getUserPackages(@Query("state") String state);

    @PUT("api/v1/user/auth/password")
    Observable<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    @POST("api/v1/user/appregistration/register")
    Observable<RegistrationResponse> register(@Body RegistrationItem registrationItem);

    /**
     * A POST with no parameters, for which Retrofit sends an empty body.
     */
    @POST("api/v1/user/logout")
    Observable<CommonResponse> logout();

    @PUT("api/v1/app/health")
    Observable<AddFitnessDataResponse> uploadFitnessData(@Body FitnessDataRequest fitnessDataRequest);

    @POST("api/v1/booking/enquiry")
    Observable<CommonResponse> packageEnquiry(@Body PackageEnquiryRequest enquiryRequest);

    @POST("api/v1/order/makepayment")
    Observable<MakePaymentResponse> makePayment(@Body MakePaymentRequest makePaymentRequest);

    @GET("api/v1/app/tnc")
    Observable<TermsAndConditionResponse> getTermsAndConditions();

    @GET("api/v1/workout/schedule/{date}")
    Observable<WorkoutScheduleResponse> getWorkoutSchedule(@Path("date") String date);

    @GET("api/v1/app/privacy")
    Observable<PrivacyPolicyResponse> getPrivacyPolicy();

    /**
     * enable goes out as the text true or false, and a null tag leaves tag out of the query.
     */
    @GET("api/v1/app/offerbanners")
    Observable<OfferBannerResponse> getOfferBanners(@Query("enable") boolean enable,
                                                    @Query("tag") String tag);

    /**
     * Has no counterpart in BygApiRepository, and neither do packageEnquiry and
     * updateProfileWithPhoneNumber.
     */
    @GET("api/v1/apps")
    Observable<UserAppsResponse> getUserApps();

    /**
     * Sends four query values in the order startTime, endTime, skip, take; getUserSessions below
     * uses the same set on a different path, and any null value is omitted.
     */
    @GET("api/v1/booking/attendance/history")
    Observable<AttendanceHistoryResponse> getAttendanceHistory(@Query("startTime") String startTime,
                                                               @Query("endTime") String endTime,
                                                               @Query("skip") String skip,
                                                               @Query("take") String take);

    @GET("api/v1/booking/session/history")
    Observable<UserSessionsResponse> getUserSessions(@Query("startTime") String startTime,
                                                     @Query("endTime") String endTime,
                                                     @Query("skip") String skip,
                                                     @Query("take") String take);

    @GET("api/v1/app/sendmail/booking/{bookingid}")
    Observable<CommonResponse> sendInvoiceInMail(@Path("bookingid") String bookingid);

    @POST("api/v1/booking/package/data")
    Observable<CheckInEventResponse> getEventsForChecking(@Body CheckInEventRequest checkInEventRequest);

    @POST("api/v1/order/payment/status")
    Observable<CommonResponse> getPaymentStatus(@Body PaymentStatusRequest paymentStatusRequest);

    @POST("api/v1/user/otp/verify")
    Observable<OtpResponse> verifyOtp(@Body VerifyOtp verifyOtp,
                                      @Header("X-Registration-Id") String registrationId);

    @GET("api/v1/booking/freetrial")
    Observable<FreeTrialBookingListResponse> getFreeTrialBookingList();


    /**
     * The centre id is sent as the X-Center-Id header of a bodyless POST rather than in the path
     * or a body; with a null id the header is dropped and the request is still sent.
     */
    @POST("api/v1/user/account/center")
    Observable<SelectCentreResponse> selectCentre(@Header("X-Center-Id") String centerId);
}
