/*
 * Declares the asynchronous backend operations as plain Java methods, each returning an RxJava 1
 * Observable of a response model and carrying no HTTP detail. Every method has a counterpart of
 * the same name, parameters and return type in IBygApiService, where the verb, the path and the
 * place of each argument in the request are declared. IBygApiService also has
 * updateProfileWithPhoneNumber, packageEnquiry and getUserApps, which this interface lacks.
 * BygApiServiceProvider obtains an instance from BygApiImplementation.getInstance, and
 * BygApiServiceInjector assigns one to ApiRequestManager.service.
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

import okhttp3.MultipartBody;

import rx.Observable;

public interface BygApiRepository {

    Observable<LoyaltyStatementResponse> getLoyaltyStatement();

    Observable<UserAccountResponse> getUserAccount();

    /**
     * In the IBygApiService counterpart the two ints are appended as skip and take after the
     * enable=true fixed in the path, so skip 0 and take 10 request
     * api/v1/app/videos?enable=true&skip=0&take=10.
     */
    Observable<GymVideoResponse> getGymVideoList(int skip, int take);

    Observable<AddFitnessDataResponse> uploadFitnessData(FitnessDataRequest addFitnessDataRequest);

    /**
     * Its counterpart sends a PUT to order/delete, and editCartItem's goes to order/edit, while
     * addToCart uses cart/add, so cart edits and deletions travel through the order endpoints.
     */
    Observable<DeleteCartResponse> deleteCartItem(CartItem cartItem);

    Observable<ChangePasswordResponse> changePassword(ChangePasswordRequest changePasswordRequest);

    Observable<BaseResponse> attendanceCheckIn(AttendanceCheckIn attendanceCheckIn);

    Observable<CheckInEventResponse> getEventsForChecking(CheckInEventRequest checkInEventRequest);

    Observable<CommonResponse> submitFeedback(FeedbackRequest feedbackRequest);

    Observable<FreeTrialBookResponse> bookFreeTrial(FreeTrialBookRequest freeTrialBookRequest);

    Observable<MakePaymentResponse> makePayment(MakePaymentRequest makePaymentRequest);

    Observable<OrderResponse> createOrder(OrderRequest orderRequest);

    /**
     * Its counterpart sends registrationId as the X-Registration-Id header, as do those of
     * verifyOtp, login, signInUp, socialSignInUpCheck, socialSignInUp, guestLogin and sendOtp;
     * Retrofit leaves that header out when the value is null.
     */
    Observable<OtpResponse> resendOtp(SendOtpWithParam resendOtpRequest, String registrationId);

    Observable<OtpResponse> verifyOtp(VerifyOtp verifyOtp,String registrationId);

    Observable<CommonResponse> getPaymentStatus(PaymentStatusRequest paymentStatusRequest);

    Observable<PtPackageDetail> getPtPackageDetail(PtPackageDetailRequest ptPackageDetailRequest);

    Observable<RegistrationResponse> register(RegistrationItem registrationItem);

    Observable<ForgotPasswordResponse> forgotPassword(ForgotPasswordRequest forgotPasswordRequest);

    Observable<ForgotPasswordVerifyResponse> verifyForgotPassword(ForgotPasswordVerifyRequest forgotPasswordVerifyRequest);

    Observable<SignInUpResponse> login(PhoneSignInRequest phoneSignInRequest, String registrationId);

    Observable<SignInUpResponse> signInUp(SignInUpRequest signInUpRequest, String registrationId);

    Observable<SocialLoginResponse> socialSignInUpCheck(SocialLoginRequest socialLoginRequest, String registrationId);

    Observable<UserAccountResponse> updateUserAccount(UserAccountUpdateRequest userAccountUpdateRequest);

    Observable<CommonResponse> uploadUserImage(MultipartBody.Part image);

    /**
     * The counterpart puts city in a path segment, so a null city makes Retrofit throw before any
     * request is sent, and a value with spaces or slashes is percent-encoded into one segment.
     */
    Observable<CentresData> getCentres(String city);

    /**
     * bookSelectedClass and cancelBooking address the same booking/session/{classId} path, and
     * only the verb differs: POST with a BookClassRequest body to book, DELETE to cancel.
     */
    Observable<CommonResponse> bookSelectedClass(String classId, BookClassRequest bookClassRequest);

    Observable<HomeData> getHomeData(String startDate, String endDate);

    /**
     * The order is take, skip, type, whereas getAttendanceHistory and getUserSessions put skip
     * before take; getPackages("10", "20", type) sends take=10 and skip=20, and because all three
     * are Strings a swapped pair still compiles.
     */
    Observable<PackagesResponse> getPackages(String take,
                                             String skip,
                                             String type);


    Observable<AttendanceHistoryResponse> getAttendanceHistory(String startTime,
                                                               String endTime, String skip, String take);


    /**
     * enable is sent as the text true or false, and a null tag drops the tag query parameter
     * rather than sending an empty one.
     */
    Observable<OfferBannerResponse> getOfferBanners(boolean enable, String tag);

    Observable<LocationData> getLocations();

    Observable<CommonResponse> addToCart(CartItem item);

    Observable<SignInUpResponse> socialSignInUp(SignInUpRequest signInUpRequest, String registrationId);

    /**
     * The centre id travels as the X-Center-Id header of a POST with no body, not in the path or a
     * body, so a null id sends the request without the header.
     */
    Observable<SelectCentreResponse> selectCentre(String centerId);

    Observable<UpcomingClassResponse> getUpcomingClasses(String startDate, String endDate);

    Observable<UserSessionsResponse> getUserSessions(String startTime,
                                                     String endTime,
                                                     String skip, String take);

    Observable<TrainerData> getTrainersListing();

    Observable<CartEditResponse> editCartItem(CartItem item);

    /**
     * Unlike the other sign-in calls there is no request object; the counterpart posts an empty
     * body with only the registration header.
     */
    Observable<SignInUpResponse> guestLogin(String registrationId);

    Observable<AboutGymData> getGymInfo();

    Observable<TrainerDetail> getTrainerDetail(String trainerId);

    Observable<DashBoardResponse> getDashBoardData();

    Observable<PackageDescriptionResponse> getPackageDescription(String packageId);

    Observable<CheckInListingData> getCheckInListing();

    Observable<CommonResponse> cancelBooking(String classId);

    Observable<UserPackagesResponse> getUserPackages(String state);

    Observable<CommonResponse> logout();

    /**
     * cartId fills the path of a DELETE on api/v1/cart/{cartId}, and a null id fails in Retrofit
     * before anything is sent.
     */
    Observable<CommonResponse> clearCart(String cartId);

    Observable<PrivacyPolicyResponse> getPrivacyPolicy();

    Observable<WorkoutScheduleResponse> getWorkoutSchedule(String date);

    Observable<TermsAndConditionResponse> getTermsAndConditions();

    Observable<DietSchedule> getDietSchedule(String date);

    Observable<ActiveCart> getActiveCart();

    /**
     * The refresh token goes in the URL path of a GET, percent-encoded as one segment, not in a
     * body or header.
     */
    Observable<RefreshTokenResponse> refreshToken(String refreshToken);

    Observable<VrImageResponse> getGymVrImages();

    Observable<CommonResponse> sendInvoiceInMail(String bookingid);

    Observable<UserTypeResponse> getUserType();

    Observable<FreeTrialBookingListResponse> getFreeTrialBookingList();

    /**
     * sendOtp and resendOtp take different request types, SendOtpData and SendOtpWithParam, and
     * their counterparts post to otp/gen and otp/resend respectively.
     */
    Observable<OtpResponse> sendOtp(SendOtpData sendOtpData, String registrationId);

}
