/*
 * Lets a member check in for attendance in one of two ways: by scanning a QR code with the camera,
 * or by showing from the device location that they are within a set radius of the gym. Check-in
 * details arrive as an intent extra. They decide which layouts show, whether the scanner starts,
 * and which fields go into the request sent through AttendancePresenter. The location path runs
 * from the button through permission checks to the last known fix. When no fix is cached, it
 * checks location settings, listens once for location to become available, then retries. Outcomes
 * return through showAttendanceResult, which closes the screen on success.
 */
package com.telderix.cobranded.activities;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.checkin.AttendanceCheckIn;
import com.telderix.cobranded.model.checkin.CheckInParseData;
import com.telderix.cobranded.attendance2.AttendancePresenter;
import com.telderix.cobranded.attendance2.AttendanceView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Implements AttendanceView to receive check-in outcomes, the Play services connection callbacks,
 * and ResultHandler for decoded QR scans.
 */
public class GeoCheckInActivity extends BaseActivity implements AttendanceView,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ZXingScannerView.ResultHandler {

    /**
     * Tag passed to Logger by the three connection callbacks.
     */
    private static final String TAG = "GeoCheckInActivity";
    @BindView(R.id.qr_code_error_ll)
    LinearLayout mGeoCheckInLayout , mQrScannerErrorLayout;
    @BindView(R.id.scanner_layout)
    ZXingScannerView mZXingScannerView;
    @BindView(R.id.or_rl)
    RelativeLayout mOrLayout;
    /**
     * Check-in details from the "checkin_data" extra; null when the extra is missing. hasQrCode,
     * updateViewVisibility and verifyLocation test for null, while buildAttendanceCheckIn and
     * openQrCodeGenerator expect it to be set.
     */
    private CheckInParseData checkInData;
    private AttendancePresenter attendancePresenter;
    /**
     * Built in onCreate; every FusedLocationApi and SettingsApi call in this class passes it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Created by requestLocationSettings and read by requestLocationUpdates, so updates are
     * requested only after a settings check has assigned it.
     */
    private LocationRequest locationRequest;

    private void showQrScannerError() {
        mQrScannerErrorLayout.setVisibility(View.VISIBLE);
    }

    private void hideQrScannerError() {
        mQrScannerErrorLayout.setVisibility(View.GONE);
    }

    /**
     * Must run before any other read of checkInData in onCreate; without the key the field keeps
     * its previous value, null on first creation.
     */
    private void readCheckInData() {

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("checkin_data")) {
            checkInData = getIntent().getParcelableExtra("checkin_data");
        }
    }

    /**
     * enableAutoManage ties the client's connection to this activity's lifecycle and routes
     * connection failures to onConnectionFailed.
     */
    private void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Entry point of the geo path, reached from the button, from a granted permission result with
     * request code 1230, and from the one-shot availability callback. A cached fix goes straight
     * to verifyLocation. A null fix starts the settings check, whose availability callback calls
     * this method again.
     */
    private void checkCurrentLocation() {
        System.out.println("inside location");
        String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
        boolean hasLocationPermission = hasPermission(locationPermission, 1230);
        if (hasLocationPermission) {
            int finePermissionState = ActivityCompat.checkSelfPermission(this, locationPermission);
            int coarsePermissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (finePermissionState == PackageManager.PERMISSION_GRANTED || coarsePermissionState == PackageManager.PERMISSION_GRANTED) {
                // getLastLocation returns only the fused provider's cached fix and requests no new
                // one, so null must be handled.
                Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                if (location == null) {
                    System.out.println("location is null");
                    requestLocationSettings();
                } else {
                    System.out.println("location got");
                    System.out.println(location);
                    verifyLocation(location);
                }
            } else {
                System.out.println("negative");
            }
        }
    }

    /**
     * Called only from verifyLocation after checkInData and attendancePresenter are known
     * non-null; the string "geo" goes both into the request and to the presenter.
     */
    private void markGeoCheckIn() {
        AttendanceCheckIn checkIn = buildAttendanceCheckIn("geo");
        attendancePresenter.markAttendance(checkIn, "geo");
    }

    /**
     * Subscribes a callback that waits for the fused provider to report location as available,
     * reruns checkCurrentLocation, and then unsubscribes itself. It therefore fires at most once
     * per subscription, and location results themselves are ignored. The null looper makes
     * callbacks arrive on the calling thread.
     */
    private void requestLocationUpdates() {
        int finePermissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarsePermissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (finePermissionState == PackageManager.PERMISSION_GRANTED || coarsePermissionState == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, new LocationCallback() {
                @Override public void onLocationAvailability(LocationAvailability locationAvailability) {
                    // Reports of unavailability are ignored, so the subscription stays active
                    // until one reports availability.
                    if (locationAvailability.isLocationAvailable()) {
                        checkCurrentLocation();
                        // this is the anonymous callback itself, so removal targets exactly this
                        // subscription.
                        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                    }
                }

                @Override public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                }
            }, null);
        }
    }

    /**
     * Shared by onResume and onPause so the camera is started and stopped under the same
     * condition.
     */
    private boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Passes the check-in's QR code string under "qr_code_scan"; checkInData must be non-null
     * here.
     */
    private void openQrCodeGenerator() {
        Intent qrCodeIntent = new Intent(this, QrCodeGeneratorActivity.class);
        qrCodeIntent.putExtra("qr_code_scan", checkInData.mCheckInQrCode);
        startActivity(qrCodeIntent);
    }

    /**
     * After delivering a result the ZXing scanner view stops handling frames until
     * resumeCameraPreview is called; this waits 3000 ms before resuming. The Handler binds to the
     * looper of the calling thread.
     */
    private void scheduleScannerRestart() {
        Handler scannerHandler = new Handler();
        scannerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mZXingScannerView.resumeCameraPreview(GeoCheckInActivity.this);
            }
        }, 3000L);
    }

    /**
     * Compares the straight-line distance in metres from the device fix to the check-in
     * coordinates with mRadius in the same unit. Example: a fix 80.5 m away with mRadius 100
     * passes and marks the check-in, while 150 m shows the not-at-gym toast. A distance exactly
     * equal to the radius passes. Missing checkInData also shows that toast, and a null presenter
     * makes a passing check do nothing.
     */
    private void verifyLocation(Location location) {
        System.out.println(checkInData);
        if (checkInData != null) {
            // The provider name only labels this Location; distanceTo uses just its coordinates.
            Location checkInLocation = new Location("gps");
            checkInLocation.setLatitude(checkInData.mLatitude);
            checkInLocation.setLongitude(checkInData.mLongitude);

            float distance = location.distanceTo(checkInLocation);
            System.out.println("distance");
            System.out.println(distance);
            // check in only when within the allowed radius of the gym
            if (distance <= checkInData.mRadius) {
                if (attendancePresenter != null) {
                    System.out.println("going to makeGeoCHeckin");
                    markGeoCheckIn();
                }
            } else {
                showToast(getString(R.string.not_at_gym_location));
            }
        } else {
            showToast(getString(R.string.not_at_gym_location));
        }
    }

    /**
     * Reached from handleResult with the decoded text. The scanner only runs when hasQrCode found
     * checkInData, which buildAttendanceCheckIn needs. The scanned text is attached even if the
     * other fields were left empty.
     */
    private void markQrCheckIn(String qrCode) {
        AttendanceCheckIn checkIn = buildAttendanceCheckIn("scanqr");
        checkIn.mQrCode = qrCode;
        attendancePresenter.markAttendance(checkIn, "scanqr");
    }

    /**
     * Copies check-in details into a new request. A type of "package", matched ignoring case (so
     * "PACKAGE" counts), sends the package id and access "floor". Any other non-null type, such as
     * "class", sends access "class" with no package id. When mCheckInType is null, the request
     * comes back with none of these fields set, checkInType included. checkInData must be
     * non-null.
     */
    private AttendanceCheckIn buildAttendanceCheckIn(String checkInType) {
        AttendanceCheckIn checkIn = new AttendanceCheckIn();
        if (checkInData.mCheckInType != null) {
            if ("package".equalsIgnoreCase(checkInData.mCheckInType)) {
                checkIn.mPackageId = checkInData.mCheckInPackageId;
                checkIn.mAccessTo="floor";
            }
            else
            {
                checkIn.mAccessTo="class";
            }
            checkIn.mEventName = checkInData.mCheckInEventName;
            // Null booking package and event ids leave the request's own values untouched.
            if (checkInData.mBookingPackageId != null) {
                checkIn.mBookingPackageId = checkInData.mBookingPackageId;
            }
            if (checkInData.mEventId != null) {
                checkIn.mEventId = checkInData.mEventId;
            }
            checkIn.mCheckInType = checkInType;
        }
        return checkIn;
    }

    /**
     * True only with check-in data and a non-empty QR code; gates the scanner setup, the camera
     * lifecycle and the toolbar icon.
     */
    private boolean hasQrCode() {
        return checkInData != null && !TextUtils.isEmpty(checkInData.mCheckInQrCode);
    }

    /**
     * mIsPt is a nullable Boolean: true hides the geo section and its "or" separator, leaving only
     * the scanner; null or false shows both. Without check-in data the layout keeps its defaults.
     */
    private void updateViewVisibility() {
        if (checkInData != null) {
            int visibility = View.VISIBLE;
            if (checkInData.mIsPt != null) {
                if (checkInData.mIsPt) {
                    visibility = View.GONE;
                }
            }

            mGeoCheckInLayout.setVisibility(visibility);
            mOrLayout.setVisibility(visibility);
        }
    }

    /**
     * With a QR code the error layout is hidden and the scanner is shown once camera permission is
     * held; without one the scanner is hidden and the error layout shown instead.
     */
    private void setupScanner() {
        if (hasQrCode()) {
            hideQrScannerError();
            startScanner();
        } else {
            hideScanner();
            showQrScannerError();
        }
    }

    /**
     * checkPermission comes from the base activity with request code 1298; when it returns false
     * the scanner stays hidden until onRequestPermissionsResult shows it for that code.
     */
    private void startScanner() {
        if (checkPermission(Manifest.permission.CAMERA, 1298)) {
            showScanner();
        }
    }

    private void hideScanner() {
        mZXingScannerView.setVisibility(View.GONE);
    }

    private void showScanner() {
        mZXingScannerView.setVisibility(View.VISIBLE);
    }

    /**
     * A decoded result goes straight to a QR check-in, whose outcome arrives in
     * showAttendanceResult; a null result shows a failure toast and rearms the scanner after the
     * delay.
     */
    @Override
    public void handleResult(Result result) {
        if (result != null) {
            markQrCheckIn(result.getText());
        } else {
            showToast(getString(R.string.qr_code_scan_fail));
            scheduleScannerRestart();
        }
    }

    /**
     * Presenter callback for both check-in types. Any message is shown first. Success closes the
     * screen. A failed "scanqr" attempt rearms the scanner, because its preview stays paused after
     * a scan. A failed "geo" attempt leaves the screen as it is, so the button can be pressed
     * again.
     */
    @Override
    public void showAttendanceResult(boolean success, String message, String checkInType) {
        if (message != null) {
            showToast(message);
        }

        if (success) {
            finish();
        } else if ("scanqr".equals(checkInType)) {
            scheduleScannerRestart();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return attendancePresenter;
    }

    @Override
    public void loadData() {
        buildGoogleApiClient();
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    /**
     * Builds a high-accuracy request (10 s interval, 5 s fastest) and asks SettingsApi whether the
     * device settings can satisfy it; the answer arrives asynchronously in the callback below.
     */
    protected void requestLocationSettings() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(
                googleApiClient,
                builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override public void onResult(LocationSettingsResult result) {
                handleSettingsResult(result);
            }

            public void handleSettingsResult(LocationSettingsResult settingsResult) {
                Status status = settingsResult.getStatus();
                int statusCode = status.getStatusCode();
                switch (statusCode) {
                    case 0:
                        // settings are fine but no position is known yet: listen for one
                        requestLocationUpdates();
                        break;
                    // default sits before case 6, but Java matches by value, so status 6 still
                    // reaches its own case; any other status ends the attempt without feedback.
                    default:
                        break;
                    case 6:
                        // settings need a user resolution: listen for location and show the dialog
                        try {
                            // Updates are subscribed before the dialog opens, so once location
                            // becomes available the callback can rerun checkCurrentLocation; the
                            // dialog's answer goes to onActivityResult with request code 113.
                            requestLocationUpdates();
                            status.startResolutionForResult(GeoCheckInActivity.this, 113);
                        } catch (IntentSender.SendIntentException e) {
                            ;
                        }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Wired by GeoCheckInActivity_ViewBinding to the geo check-in button and the toolbar's
     * right-most icon. The geo button needs location enabled on the device and shows the
     * no-internet message otherwise. It then needs fine location permission with request code
     * 1230, whose grant result reruns checkCurrentLocation.
     */
    @Override
    @OnClick
    public void onClick(final View v) {
        System.out.println("Printing View");
        System.out.println(v.getId());
        if (v.getId() == R.id.geo_checkin_btn) {
            if (DateUtils.isLocationEnabled(this)) {
                boolean hasLocationPermission = checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1230);
                System.out.println(hasLocationPermission);
                if (hasLocationPermission) {
                    checkCurrentLocation();
                }
            } else {
                showNoInternet();
            }
        } else if (v.getId() == R.id.right_most_iw) {
            // The right-most toolbar icon opens the QR code screen.
            openQrCodeGenerator();
        }
    }

    /**
     * Connection events only log; none of them starts location work.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Logger.log(TAG, "onConnected");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.log(TAG, "onConnectionFailed");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.log(TAG, "onConnectionSuspended");
    }

    /**
     * Order matters here. The presenter must exist before any check-in is sent. readCheckInData
     * must run before updateViewVisibility, hasQrCode and setupScanner, since all three read
     * checkInData. The client is built here so that onStart, which follows onCreate, can connect
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_check_in);
        setToolbarTitle(getString(R.string.geo_checkin_title));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setRightMostVisible(true);
        setRightMostImage(R.drawable.qr_code_icon);
        attendancePresenter = new AttendancePresenter(new ApiRequestManager(this), this);
        readCheckInData();
        updateViewVisibility();
        buildGoogleApiClient();
        if (hasQrCode()) {
            setRightMostVisible(true);
            setRightMostImage(R.drawable.qr_code_icon);
        }
        setupScanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera under the same condition onResume started it, so it is released
        // whenever the screen leaves the foreground.
        if (hasQrCode() && isCameraPermissionGranted()) {
            mZXingScannerView.stopCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Each request here asks for one permission, so only the first grant result is read.
        switch (requestCode) {
            case 1230:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkCurrentLocation();
                }
                break;
            case 1298:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A camera grant must also set the handler and start the camera, because
                    // onResume skipped both while permission was missing.
                    showScanner();
                    mZXingScannerView.setResultHandler(this);
                    mZXingScannerView.startCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasQrCode() && isCameraPermissionGranted()) {
            mZXingScannerView.setResultHandler(this);
            mZXingScannerView.startCamera();
        }
    }

    @Override
    protected void onStart() {
        // Connects the location client each time the screen becomes visible, paired with
        // disconnect in onStop.
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }
}
