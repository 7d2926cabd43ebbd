/*
 * Shows and edits a signed-in user's gym profile, and lets the user replace the profile picture.
 * For a non-guest, loadAccount builds a UserAccountPresenter whose callback showUserAccount
 * fills the form; guests see the access-error layout instead. The six option lists built in
 * initViews are shared state: the set* methods tick each adapter's userProfileItems on load, and
 * the get* methods read them back on save. Saving checks the network, the terms box and the email
 * before submitUpdate sends the changed or non-empty fields. A picture goes from the choice dialog
 * through the camera or gallery to onActivityResult, then to the presenter as a multipart part.
 */
package com.telderix.cobranded.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.telderix.cobranded.activities.HtmlContentActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.adapters.AccountUserProfileDataAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.images.CircleTransform;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.useraccount.UserAccountProfileData;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;
import com.telderix.cobranded.model.useraccount.UserAccountUpdateRequest;
import com.telderix.cobranded.model.useraccount.UserProfileDataModel;
import com.telderix.cobranded.useraccount.UserAccountPresenter;
import com.telderix.cobranded.useraccount.UserAccountView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AccountFragment extends BaseFragment implements UserAccountView {

    @BindView(R.id.content_main_login_ll)
    LinearLayout mAccountAccessErrorLl;
    @BindView(R.id.content_main_scroll_sv)
    ScrollView mAccountMainScrollView;
    @BindView(R.id.user_pic_circular_iw)
    ImageView mUserImageView;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;
    @BindView(R.id.user_phone_number_tv)
    TextView mUserPhoneNumberTv;
    @BindView(R.id.female_rb)
    RadioButton mFemaleRadioBt;
    @BindView(R.id.male_rb)
    RadioButton mMaleRadioBt;
    @BindView(R.id.user_birth_date_tv)
    TextView mUserBirthDateTv;
    @BindView(R.id.user_birth_date_select_iv)
    ImageView mUserBirthDateSelectIw;
    @BindView(R.id.user_email_id_et)
    EditText mUserEmailEt;
    @BindView(R.id.veg_rb)
    RadioButton mVegRadioBt;
    @BindView(R.id.non_veg_rb)
    RadioButton mNonVegRadioBt;
    @BindView(R.id.prior_health_conditions_rv)
    RecyclerView mPriorHealthConditionsRv;
    @BindView(R.id.alcohol_consumption_rv)
    RecyclerView mAlcoholComsumptionRv;
    @BindView(R.id.smoking_habits_rv)
    RecyclerView mSmokingHabitsRv;
    @BindView(R.id.preferred_workouts_rv)
    RecyclerView mPreferredWorkoutsRv;
    @BindView(R.id.fitness_goals_rv)
    RecyclerView mFitnessGoalsRv;
    @BindView(R.id.describe_yourself_rv)
    RecyclerView mDescribeYourselfRv;
    @BindView(R.id.save_details_bt)
    Button mSaveDetailsBt;
    @BindView(R.id.user_image_progress_bar)
    ProgressBar mUserImageProgressBar;
    @BindView(R.id.sign_up_tnc_checkbox)
    CheckBox mTermsAndConditionsCheckBox;
    /**
     * Null until initPresenter runs; getPresenter returns it as it is.
     */
    private UserAccountPresenter presenter;
    /**
     * Set true only in showUserAccount once profile data arrives; loadAccount checks it so a
     * repeat visit does not build a new presenter or reload. A null response or null profile data
     * leaves it false, so the next loadAccount call tries again.
     */
    private boolean dataLoaded;
    /**
     * name and email keep the values last loaded from the server, so submitUpdate can send name
     * and email only when the edited text differs from them.
     */
    private String name;
    private String email;

    /**
     * Each adapter owns the option list of one RecyclerView. The order of that list is fixed by
     * the arrays in the matching init*Recycler method, and the set* methods tick items by
     * hard-coded index into that order. Adding, removing or reordering an option means changing
     * both places together.
     */
    private AccountUserProfileDataAdapter describeYourselfAdapter;
    private AccountUserProfileDataAdapter fitnessGoalsAdapter;
    private AccountUserProfileDataAdapter smokingHabitsAdapter;
    private AccountUserProfileDataAdapter preferredWorkoutsAdapter;
    private AccountUserProfileDataAdapter priorHealthConditionsAdapter;
    private AccountUserProfileDataAdapter alcoholConsumptionAdapter;

    /**
     * Used as the fragment tag when the date picker is shown, and as the debug log tag.
     */
    private static final String TAG = AccountFragment.class.getSimpleName();
    /**
     * Absolute path of the last file made by createImageFile. The camera writes the photo there,
     * and handleCameraResult decodes from this path because the capture's result intent is never
     * read.
     */
    private String imagePath;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    /**
     * Clears the local user state first through clearUserData, then starts SignInUpActivity
     * with the sign_up_mode extra taken from R.integer.mode_sign_up_fragment. The finish() call
     * closes the host activity, so Back does not return to the account screen.
     */
    public void navigateToSignUp() {
        clearUserData();
        Intent signInUpIntent = new Intent(getActivity(), SignInUpActivity.class);
        int signUpMode = getActivity().getResources().getInteger(R.integer.mode_sign_up_fragment);
        signInUpIntent.putExtra("sign_up_mode", signUpMode);
        signInUpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(signInUpIntent);
        getActivity().finish();
    }

    /**
     * One handler for three bound views, chosen by view id. The terms screen and the image picker
     * both need a connection; without one, only the no_internet toast appears and nothing opens.
     */
    @OnClick({R.id.sign_up_bt, R.id.terms_condition_tv, R.id.user_pic_circular_iw})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sign_up_bt) {
            navigateToSignUp();
        } else if (id == R.id.terms_condition_tv) {
            if (DateUtils.isNetworkConnected(getActivity())) {
                Intent intent = new Intent(getActivity(), HtmlContentActivity.class);
                intent.putExtra("toolbar_title", "Terms and Conditions");
                startActivity(intent);
            } else
                showToast(getActivity().getResources().getString(R.string.no_internet));
        } else if (id == R.id.user_pic_circular_iw) {
            if (DateUtils.isNetworkConnected(getActivity())) showImagePicker();
            else showToast(getActivity().getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    /**
     * Called only from loadAccount. The presenter gets this fragment as its view, so the
     * result of loadUserAccount comes back through showUserAccount.
     */
    private void initPresenter() {
        ApiRequestManager apiRequestManager = new ApiRequestManager(getActivity());
        presenter = new UserAccountPresenter(apiRequestManager, this);
        presenter.loadUserAccount();
    }

    /**
     * Reads the text in the email field, not the email member, and matches it against
     * Patterns.EMAIL_ADDRESS. An empty string fails here, which is why onSaveDetailsButtonClicked
     * lets empty text through before calling this.
     */
    private boolean isEmailValid() {
        boolean validEmailFlag = false;
        String email = mUserEmailEt.getText().toString();
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches())
            validEmailFlag = true;
        return validEmailFlag;
    }

    @Override
    public void refreshData(Bundle savedInstanceState) {

    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_fragment, container, false);

        return view;
    }

    /**
     * Returns null until initPresenter has run, as for a guest.
     */
    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Builds all six option lists and their adapters. This must happen before showUserAccount,
     * because the set* methods index into these adapters' userProfileItems.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        initDescribeYourselfRecycler();
        initSmokingRecycler();
        initFitnessGoalsRecycler();
        initPreferredWorkoutsRecycler();
        initPriorHealthRecycler();
        initAlcoholRecycler();
    }

    /**
     * Only a response with mStatus true produces a toast; a false status shows nothing.
     */
    @Override
    public void showUpdateSuccess(CommonResponse commonResponse) {
        if (commonResponse.mStatus) {
            showToast(commonResponse.mMessage);
        }
    }

    /**
     * A null response or null profile data changes nothing: dataLoaded stays false and the current
     * layout stays as it is. Otherwise the form becomes visible and each setter copies one part of
     * the profile. The list setters only ever tick items and never clear them, so any ticks
     * already on the adapters stay in place.
     */
    @Override
    public void showUserAccount(UserAccountResponse userAccountResponse) {
        if (userAccountResponse != null) {

            if (userAccountResponse.mUserAccountProfileData != null) {

                final UserAccountProfileData userAccountProfileData = userAccountResponse.mUserAccountProfileData;
                dataLoaded = true;
                mAccountMainScrollView.setVisibility(View.VISIBLE);
                mAccountAccessErrorLl.setVisibility(View.GONE);
                setName(userAccountProfileData);
                setEmail(userAccountProfileData);
                setPhoneNumber(userAccountProfileData);
                setBirthDate(userAccountProfileData);
                loadProfileImage(userAccountProfileData);
                setGender(userAccountProfileData);
                setFoodPreference(userAccountProfileData);
                setDescribeYourself(userAccountProfileData);
                setSmokingHabits(userAccountProfileData);
                setFitnessGoals(userAccountProfileData);
                setPreferredWorkouts(userAccountProfileData);
                setPriorHealthConditions(userAccountProfileData);
                setAlcoholConsumption(userAccountProfileData);

            }
        }
    }


    /**
     * Writes into the same TextView that setBirthDate fills and submitUpdate reads, so a date set
     * here is sent on the next save.
     */
    public void setBirthDateText(String selectedDateString) {
        mUserBirthDateTv.setText(selectedDateString);
    }

    /**
     * Shows SelectDateDialogFragment as a child of this fragment under TAG, keyed by
     * MainActivity.BIRTH_DATE_SELECT_KEY, so MainActivity hands the picked date to setBirthDateText.
     */
    @OnClick(R.id.user_birth_date_select_iv)
    public void onDateOfBirthSelectClick() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        SelectDateDialogFragment.newInstance(MainActivity.BIRTH_DATE_SELECT_KEY).show(transaction, TAG);
    }

    // Guests see the access error; signed-in users get their account loaded once.
    public void loadAccount() {
        // A missing guest_user preference counts as not a guest. A non-guest whose data is already
        // loaded gets no new request.
        if (!preferences.getBoolean("guest_user", false)) {
            if (!dataLoaded) {
                initPresenter();
            }
        } else {
            mAccountAccessErrorLl.setVisibility(View.VISIBLE);
            mAccountMainScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdatedAccount(UserAccountResponse userAccountResponse) {
        Logger.debug(TAG, "Update Account Sucess");
        // Shows the fixed success string; the response itself is not read.
        showToast(getActivity().getString(R.string.account_update_success_message));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * Two codes are for permission requests (1001, 1002) and two for activity results (1003,
     * 1004). All four are distinct, so onRequestPermissionsResult and onActivityResult can each
     * tell their own codes apart.
     */
    private static final int CAMERA_REQUEST_CODE = 1002;

    private static final int GALLERY_REQUEST_CODE = 1001;

    private static final int GALLERY_IMAGE_REQUEST_CODE = 1003;

    private static final int CAMERA_IMAGE_REQUEST_CODE = 1004;

    /**
     * Offers camera, gallery or cancel, with labels from string resources. The tapped item is
     * identified by comparing its text with the same resources, so the three strings must differ
     * from one another.
     */
    private void showImagePicker() {
        final CharSequence[] items = {getActivity().getString(R.string.take_photo), getActivity().getString(R.string.choose_from_gallery),
                getActivity().getString(R.string.cancel_image_choose_dialog)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getActivity().getString(R.string.take_photo))) {
                    // When requestPermissionIfNeeded returns true, the photo is taken at once.
                    // Otherwise takePhoto runs only if onRequestPermissionsResult later sees
                    // CAMERA_REQUEST_CODE granted.
                    if (requestPermissionIfNeeded(Manifest.permission.CAMERA, CAMERA_REQUEST_CODE)) takePhoto();
                } else if (items[item].equals(getActivity().getString(R.string.choose_from_gallery))) {
                    // The gallery path makes no permission check here.
                    openGallery();
                } else if (!items[item].equals(getActivity().getString(R.string.cancel_image_choose_dialog))) {
                    // An item that matches none of the three labels returns without dismissing the
                    // dialog.
                    return;
                }
                // Any recognised choice closes the dialog.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_IMAGE_REQUEST_CODE);
    }

    private void takePhoto() {
        // The single entry for both the direct camera path and the path after the permission is
        // granted.
        dispatchCameraIntent();
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory and records its path in
     * imagePath. File.createTempFile adds a unique number after the JPEG_<yyyyMMdd_HHmmss>_
     * prefix, so two captures in the same second still get different files. It throws IOException
     * when the file cannot be created.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File albumF = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageF = File.createTempFile(imageFileName, ".jpg", albumF);
        imagePath = imageF.getAbsolutePath();
        return imageF;
    }

    /**
     * Nothing happens, and no message is shown, when no app handles ACTION_IMAGE_CAPTURE or the
     * file cannot be created. Otherwise the camera app receives a FileProvider content Uri for the
     * file, under the authority from R.string.file_provider_authority, which must match the
     * provider declared for the app.
     */
    private void dispatchCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        getActivity().getString(R.string.file_provider_authority),
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_IMAGE_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is examined. A denial or an empty result does nothing, and
        // request codes not listed here are ignored.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    openGallery();
                    break;
                case CAMERA_REQUEST_CODE:
                    takePhoto();
                    break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, and other request codes reach only the super
        // call.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY_IMAGE_REQUEST_CODE) {
                handleGalleryResult(data);
            } else if (requestCode == CAMERA_IMAGE_REQUEST_CODE) {
                handleCameraResult();
            }
        }
    }

    /**
     * Decodes the photo in two passes. The first pass, with inJustDecodeBounds, fills only
     * outWidth and outHeight; the second decodes using the inSampleSize computed for a 512x512
     * target. For example, a 4000x3000 photo with inSampleSize 4 decodes to 1000x750, using one
     * sixteenth of the memory. Any exception ends in the error_message toast, and a null bitmap is
     * passed on for uploadProfileImage to ignore.
     */
    private void handleCameraResult() {
        try {
            // Get the dimensions of the bitmap
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, bmOptions);
            bmOptions.inSampleSize = DateUtils.calculateInSampleSize(bmOptions, 512, 512);
            bmOptions.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bmOptions);
            uploadProfileImage(bitmap);

        } catch (Exception e) {
            showToast(getActivity().getString(R.string.error_message));
        }
    }


    /**
     * userManager is cleared only when present; the stored preferences are then cleared through
     * DateUtils.clearUserPreferences.
     */
    private void clearUserData() {
        if (userManager != null) {
            userManager.clearUser();
        }
        DateUtils.clearUserPreferences(preferences);
    }

    /**
     * A null intent means nothing came back and is ignored. The full-size bitmap is read through
     * the content resolver, stretched to 512x512 and passed on. Failures are printed as a stack
     * trace only, with no toast, unlike the camera path.
     */
    private void handleGalleryResult(Intent data) {
        if (data != null) {
            Bitmap bitmapImage;
            try {
                bitmapImage = MediaStore.Images.Media.getBitmap(getActivity().getApplicationContext()
                        .getContentResolver(), data.getData());
                bitmapImage = scaleBitmap(bitmapImage);
                uploadProfileImage(bitmapImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null bitmap, from a failed decode or scale, is ignored. Otherwise the view shows the new
     * image at once, before any reply from the server.
     */
    private void uploadProfileImage(Bitmap bitmapImage) {
        if (bitmapImage != null) {
            Log.e("image size", "" + bitmapImage.getByteCount());
            mUserImageView.setImageBitmap(bitmapImage);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), byteArrayOutputStream.toByteArray());

            // The part's file name is the current time as dd/MM/yyyy HH:mm:ss followed by .jpeg,
            // under the name profile. The part is then passed to presenter.deleteUserAccount.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date date = new Date();
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("profile", formatter.format(date) + ".jpeg", requestBody);
            presenter.uploadUserImage(multipartBody);
        }
    }

    /**
     * Stretches the bitmap to exactly 512x512 with filtering off, ignoring its aspect ratio. For
     * example, a 1024x768 image is scaled by 0.5 across and about 0.67 down. Any exception returns
     * null, which uploadProfileImage skips.
     */
    private Bitmap scaleBitmap(Bitmap bitmapImage) {
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createScaledBitmap(bitmapImage, 512, 512, false);

        } catch (Exception e) {
            return null;
        }
        return scaledBitmap;
    }

    /**
     * Only 1 selects male; 0 or any other value selects female. getGender maps back the same way,
     * so a loaded 1 is sent as 1 and any other loaded value is sent as 0.
     */
    private void setGender(UserAccountProfileData userAccountProfileData) {
        final int gender = userAccountProfileData.mGender;
        if (gender == 1) {
            mMaleRadioBt.setChecked(true);
        } else {
            mFemaleRadioBt.setChecked(true);
        }
    }

    private void loadProfileImage(UserAccountProfileData userAccountProfileData) {
        final String imageUrl = userAccountProfileData.mImageUrl;
        // A null URL leaves the image view unchanged. Otherwise the URL, a new CircleTransform and
        // mUserImageView are passed to the Picasso.with(context) chain.
        if (imageUrl != null)
            Picasso.with(context)
                    .load(imageUrl)
                    .transform(new CircleTransform())
                    .into(mUserImageView);
    }

    private void setName(UserAccountProfileData userAccountProfileData) {
        // Stores the loaded name even when it is null, so submitUpdate compares the edited text
        // against it. A null name leaves the field's text as it is.
        name = userAccountProfileData.mName;
        if (name != null) {
            mUserNameEt.setText(name);
        }
    }

    /**
     * Takes the first address whose mEmailPreference is 1 and stops. If none qualifies, the email
     * member keeps whatever it held before. The field is written only for non-empty text.
     */
    private void setEmail(UserAccountProfileData userAccountProfileData) {
        final List<UserAccountProfileData.UserEmail> emailList = userAccountProfileData.mUserEmailList;
        if (emailList != null && emailList.size() > 0) {
            for (UserAccountProfileData.UserEmail userEmail : emailList) {
                if (userEmail.mEmailPreference == 1) {
                    email = userEmail.mEmailAddress;
                    break;
                }
            }
            if (!TextUtils.isEmpty(email)) {
                mUserEmailEt.setText(email);
            }
        }
    }

    /**
     * Only the first phone number is shown. The phone view is display-only and submitUpdate never
     * sends it back.
     */
    private void setPhoneNumber(UserAccountProfileData userAccountProfileData) {
        final List<UserAccountProfileData.PhoneNumber> phoneNumberList = userAccountProfileData.mPhoneNumberList;
        if (phoneNumberList != null && phoneNumberList.size() > 0) {
            final String phoneNumber = phoneNumberList.get(0).mPhoneNumber;
            if (phoneNumber != null) {
                mUserPhoneNumberTv.setText(phoneNumber);
            }
        }
    }

    /**
     * The server string is shown as it is, with no parsing. submitUpdate sends it back whenever it
     * is not empty.
     */
    private void setBirthDate(UserAccountProfileData userAccountProfileData) {
        final String dateOfBirth = userAccountProfileData.mDateOfBirth;
        if (dateOfBirth != null) {
            mUserBirthDateTv.setText(dateOfBirth);
        }
    }

    /**
     * Only non-veg, in any case, checks the non-veg button; any other non-null value checks veg. A
     * null value leaves both buttons as they were.
     */
    private void setFoodPreference(UserAccountProfileData userAccountProfileData) {
        final String foodPreference = userAccountProfileData.mFoodPreference;
        if (foodPreference != null) {
            if ("non-veg".equalsIgnoreCase(foodPreference)) {
                mNonVegRadioBt.setChecked(true);
            } else {
                mVegRadioBt.setChecked(true);
            }
        }
    }

    /**
     * Each server string is matched, ignoring case, against the labels of initPriorHealthRecycler,
     * and the index is that label's position there. Unknown strings are skipped, and items are
     * only ever set to true, never cleared.
     */
    private void setPriorHealthConditions(UserAccountProfileData userAccountProfileData) {
        final List<String> priorHealthConditions = userAccountProfileData.mPriorHealthConditionList;
        if (priorHealthConditions != null && priorHealthConditions.size() > 0) {
            for (String condition : priorHealthConditions) {
                if ("Diabetes".equalsIgnoreCase(condition)) {
                    priorHealthConditionsAdapter.userProfileItems.get(0).isChecked = true;
                } else if ("Heart Related".equalsIgnoreCase(condition)) {
                    priorHealthConditionsAdapter.userProfileItems.get(1).isChecked = true;
                } else if ("Injury".equalsIgnoreCase(condition)) {
                    priorHealthConditionsAdapter.userProfileItems.get(2).isChecked = true;
                } else if ("Hyperthyroid".equalsIgnoreCase(condition)) {
                    priorHealthConditionsAdapter.userProfileItems.get(3).isChecked = true;
                } else if ("Lung Related".equalsIgnoreCase(condition)) {
                    priorHealthConditionsAdapter.userProfileItems.get(4).isChecked = true;
                } else if ("Others".equalsIgnoreCase(condition)) {
                    priorHealthConditionsAdapter.userProfileItems.get(5).isChecked = true;
                }
            }
            priorHealthConditionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike prior health, any value other than Never or Occasional ticks index 2. That includes
     * Regular, an unknown string or a null entry.
     */
    private void setAlcoholConsumption(UserAccountProfileData userAccountProfileData) {
        final List<String> alcoholConsumption = userAccountProfileData.mAlcoholConsumptionList;
        if (alcoholConsumption != null && alcoholConsumption.size() > 0) {
            for (String condition : alcoholConsumption) {
                if ("Never".equalsIgnoreCase(condition)) {
                    alcoholConsumptionAdapter.userProfileItems.get(0).isChecked = true;
                } else if ("Occasional".equalsIgnoreCase(condition)) {
                    alcoholConsumptionAdapter.userProfileItems.get(1).isChecked = true;
                } else {
                    alcoholConsumptionAdapter.userProfileItems.get(2).isChecked = true;
                }
            }
            alcoholConsumptionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches the five labels of initPreferredWorkoutsRecycler by position, ignoring case. Strings
     * that match none of them tick nothing.
     */
    private void setPreferredWorkouts(UserAccountProfileData userAccountProfileData) {
        final List<String> preferredWorkouts = userAccountProfileData.mPreferredWorkoutsList;
        if (preferredWorkouts != null && preferredWorkouts.size() > 0) {
            for (String condition : preferredWorkouts) {
                if ("Weight Training".equalsIgnoreCase(condition)) {
                    preferredWorkoutsAdapter.userProfileItems.get(0).isChecked = true;
                } else if ("Aerobic Activities".equalsIgnoreCase(condition)) {
                    preferredWorkoutsAdapter.userProfileItems.get(1).isChecked = true;
                } else if ("Spiritual Fitness".equalsIgnoreCase(condition)) {
                    preferredWorkoutsAdapter.userProfileItems.get(2).isChecked = true;
                } else if ("Sport Fitness".equalsIgnoreCase(condition)) {
                    preferredWorkoutsAdapter.userProfileItems.get(3).isChecked = true;
                } else if ("Functional Training".equalsIgnoreCase(condition)) {
                    preferredWorkoutsAdapter.userProfileItems.get(4).isChecked = true;
                }
            }
            preferredWorkoutsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same scheme against the five labels of initFitnessGoalsRecycler; for example, Fat
     * Loss ticks index 1.
     */
    private void setFitnessGoals(UserAccountProfileData userAccountProfileData) {
        final List<String> fitnessGoals = userAccountProfileData.mFitnessGoalsList;
        if (fitnessGoals != null && fitnessGoals.size() > 0) {
            for (String condition : fitnessGoals) {
                if ("Muscle Gain".equalsIgnoreCase(condition)) {
                    fitnessGoalsAdapter.userProfileItems.get(0).isChecked = true;
                } else if ("Fat Loss".equalsIgnoreCase(condition)) {
                    fitnessGoalsAdapter.userProfileItems.get(1).isChecked = true;
                } else if ("Stamina Boost".equalsIgnoreCase(condition)) {
                    fitnessGoalsAdapter.userProfileItems.get(2).isChecked = true;
                } else if ("Strength Gain".equalsIgnoreCase(condition)) {
                    fitnessGoalsAdapter.userProfileItems.get(3).isChecked = true;
                } else if ("Injury Recovery".equalsIgnoreCase(condition)) {
                    fitnessGoalsAdapter.userProfileItems.get(4).isChecked = true;
                }
            }
            fitnessGoalsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Indexes follow initSmokingRecycler: Never is 0, Occasional 1, less than 5 Per Day 2 and
     * greater than 5 Per Day 3. Other strings are skipped.
     */
    private void setSmokingHabits(UserAccountProfileData userAccountProfileData) {
        final List<String> smokingHabits = userAccountProfileData.mSmokingHabitsList;
        if (smokingHabits != null && smokingHabits.size() > 0) {
            for (String condition : smokingHabits) {
                if ("Never".equalsIgnoreCase(condition)) {
                    smokingHabitsAdapter.userProfileItems.get(0).isChecked = true;
                } else if ("Occasional".equalsIgnoreCase(condition)) {
                    smokingHabitsAdapter.userProfileItems.get(1).isChecked = true;
                } else if ("less than 5 Per Day".equalsIgnoreCase(condition)) {
                    smokingHabitsAdapter.userProfileItems.get(2).isChecked = true;
                } else if ("greater than 5 Per Day".equalsIgnoreCase(condition)) {
                    smokingHabitsAdapter.userProfileItems.get(3).isChecked = true;
                }
            }
            smokingHabitsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * As with alcohol, anything other than the first two labels ticks index 2. That includes
     * Regular workouts or any unknown string.
     */
    private void setDescribeYourself(UserAccountProfileData userAccountProfileData) {
        final List<String> describeYourself = userAccountProfileData.mDescribeYourselfList;
        if (describeYourself != null && describeYourself.size() > 0) {
            for (String condition : describeYourself) {
                if ("New to fitness".equalsIgnoreCase(condition)) {
                    describeYourselfAdapter.userProfileItems.get(0).isChecked = true;
                } else if ("Occasional workouts".equalsIgnoreCase(condition)) {
                    describeYourselfAdapter.userProfileItems.get(1).isChecked = true;
                } else {
                    describeYourselfAdapter.userProfileItems.get(2).isChecked = true;
                }
            }
            describeYourselfAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Builds one UserProfileDataModel per label. name is shown to the user, while nameTag is what
     * the get* methods send and what the set* literals must equal, so both arrays must keep the
     * order the hard-coded indexes expect.
     */
    private void initDescribeYourselfRecycler() {
        final List<UserProfileDataModel> userProfileItems = new ArrayList<>();

        final String[] itemNames = new String[]{"New to fitness", "Occasional workouts", "Regular workouts"};
        final String[] itemTagNames = new String[]{"New to fitness", "Occasional workouts", "Regular workouts"};

        for (int index = 0; index < itemNames.length; ++index) {
            UserProfileDataModel userProfileDataModel = new UserProfileDataModel();
            userProfileDataModel.name = itemNames[index];
            userProfileDataModel.nameTag = itemTagNames[index];
            userProfileItems.add(userProfileDataModel);
        }

        // The adapter's second argument is false here and for smoking and alcohol, and true for
        // prior health, fitness goals and preferred workouts.
        describeYourselfAdapter = new AccountUserProfileDataAdapter(userProfileItems, false);
        FlowLayoutManager layoutManager = createLayoutManager();

        mDescribeYourselfRv.setLayoutManager(layoutManager);
        mDescribeYourselfRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Pads every item by 10 pixels on all four sides. The other lists set no left
                // padding.
                outRect.set(10, 10, 10, 10);
            }
        });
        mDescribeYourselfRv.setAdapter(describeYourselfAdapter);
    }

    /**
     * Each RecyclerView gets a new instance because a layout manager can be attached to only one
     * RecyclerView at a time.
     */
    private FlowLayoutManager createLayoutManager() {
        final FlowLayoutManager layoutManager = new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        return layoutManager;
    }

    /**
     * Has the same structure as initDescribeYourselfRecycler, with four labels. Its decoration
     * adds 15 pixels above each item and 10 to the right and below.
     */
    private void initSmokingRecycler() {
        final List<UserProfileDataModel> userProfileItems = new ArrayList<>();

        final String[] itemNames = new String[]{"Never", "Occasional", "less than 5 Per Day", "greater than 5 Per Day"};
        final String[] itemTagNames = new String[]{"Never", "Occasional", "less than 5 Per Day", "greater than 5 Per Day"};

        for (int index = 0; index < itemNames.length; ++index) {
            UserProfileDataModel userProfileDataModel = new UserProfileDataModel();
            userProfileDataModel.name = itemNames[index];
            userProfileDataModel.nameTag = itemTagNames[index];
            userProfileItems.add(userProfileDataModel);
        }

        smokingHabitsAdapter = new AccountUserProfileDataAdapter(userProfileItems, false);
        FlowLayoutManager layoutManager = createLayoutManager();

        mSmokingHabitsRv.setLayoutManager(layoutManager);
        mSmokingHabitsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 15, 10, 10);
            }
        });
        mSmokingHabitsRv.setAdapter(smokingHabitsAdapter);
    }

    /**
     * Six labels ending with Others; setPriorHealthConditions relies on them sitting at positions
     * 0 to 5.
     */
    private void initPriorHealthRecycler() {
        final List<UserProfileDataModel> userProfileItems = new ArrayList<>();

        final String[] itemNames = new String[]{"Diabetes", "Heart Related", "Injury", "Hyperthyroid", "Lung Related", "Others"};
        final String[] itemTagNames = new String[]{"Diabetes", "Heart Related", "Injury", "Hyperthyroid", "Lung Related", "Others"};

        for (int index = 0; index < itemNames.length; ++index) {
            UserProfileDataModel userProfileDataModel = new UserProfileDataModel();
            userProfileDataModel.name = itemNames[index];
            userProfileDataModel.nameTag = itemTagNames[index];
            userProfileItems.add(userProfileDataModel);
        }

        priorHealthConditionsAdapter = new AccountUserProfileDataAdapter(userProfileItems, true);
        FlowLayoutManager layoutManager = createLayoutManager();

        mPriorHealthConditionsRv.setLayoutManager(layoutManager);
        mPriorHealthConditionsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 15, 10, 10);
            }
        });
        mPriorHealthConditionsRv.setAdapter(priorHealthConditionsAdapter);
    }

    /**
     * Three labels; setAlcoholConsumption treats index 2, Regular, as the catch-all for any other
     * value.
     */
    private void initAlcoholRecycler() {
        final List<UserProfileDataModel> userProfileItems = new ArrayList<>();

        final String[] itemNames = new String[]{"Never", "Occasional", "Regular"};
        final String[] itemTagNames = new String[]{"Never", "Occasional", "Regular"};

        for (int index = 0; index < itemNames.length; ++index) {
            UserProfileDataModel userProfileDataModel = new UserProfileDataModel();
            userProfileDataModel.name = itemNames[index];
            userProfileDataModel.nameTag = itemTagNames[index];
            userProfileItems.add(userProfileDataModel);
        }

        alcoholConsumptionAdapter = new AccountUserProfileDataAdapter(userProfileItems, false);
        FlowLayoutManager layoutManager = createLayoutManager();

        mAlcoholComsumptionRv.setLayoutManager(layoutManager);
        mAlcoholComsumptionRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 15, 10, 10);
            }
        });
        mAlcoholComsumptionRv.setAdapter(alcoholConsumptionAdapter);
    }

    /**
     * Five labels. Unlike the other lists, its decoration puts 15 pixels on the right and 10
     * above.
     */
    private void initFitnessGoalsRecycler() {
        final List<UserProfileDataModel> userProfileItems = new ArrayList<>();

        final String[] itemNames = new String[]{"Muscle Gain", "Fat Loss", "Stamina Boost", "Strength Gain", "Injury Recovery"};
        final String[] itemTagNames = new String[]{"Muscle Gain", "Fat Loss", "Stamina Boost", "Strength Gain", "Injury Recovery"};

        for (int index = 0; index < itemNames.length; ++index) {
            UserProfileDataModel userProfileDataModel = new UserProfileDataModel();
            userProfileDataModel.name = itemNames[index];
            userProfileDataModel.nameTag = itemTagNames[index];
            userProfileItems.add(userProfileDataModel);
        }

        fitnessGoalsAdapter = new AccountUserProfileDataAdapter(userProfileItems, true);
        FlowLayoutManager layoutManager = createLayoutManager();

        mFitnessGoalsRv.setLayoutManager(layoutManager);
        mFitnessGoalsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 10, 15, 10);
            }
        });
        mFitnessGoalsRv.setAdapter(fitnessGoalsAdapter);
    }

    /**
     * Five labels, which setPreferredWorkouts matches at indexes 0 to 4.
     */
    private void initPreferredWorkoutsRecycler() {
        final List<UserProfileDataModel> userProfileItems = new ArrayList<>();

        final String[] itemNames = new String[]{"Weight Training", "Aerobic Activities", "Spiritual Fitness", "Sport Fitness", "Functional Training"};
        final String[] itemTagNames = new String[]{"Weight Training", "Aerobic Activities", "Spiritual Fitness", "Sport Fitness", "Functional Training"};

        for (int index = 0; index < itemNames.length; ++index) {
            UserProfileDataModel userProfileDataModel = new UserProfileDataModel();
            userProfileDataModel.name = itemNames[index];
            userProfileDataModel.nameTag = itemTagNames[index];
            userProfileItems.add(userProfileDataModel);
        }

        preferredWorkoutsAdapter = new AccountUserProfileDataAdapter(userProfileItems, true);
        FlowLayoutManager layoutManager = createLayoutManager();

        mPreferredWorkoutsRv.setLayoutManager(layoutManager);
        mPreferredWorkoutsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 15, 10, 10);
            }
        });
        mPreferredWorkoutsRv.setAdapter(preferredWorkoutsAdapter);
    }

    /**
     * Checks run in order: network, then the terms box, then the email. When offline, the
     * no_internet toast shows and the terms box is not checked; an unticked box gets its own long
     * toast. An empty email passes, as does a valid one, while abc fails Patterns.EMAIL_ADDRESS
     * and gets the validate_email_address toast.
     */
    @OnClick(R.id.save_details_bt)
    public void onSaveDetailsButtonClicked() {
        String errorMessage;

        if (DateUtils.isNetworkConnected(getActivity())) {
            // This local email hides the member holding the loaded address; here it is tested only
            // for emptiness.
            String email = mUserEmailEt.getText().toString();

            if (!mTermsAndConditionsCheckBox.isChecked()) {
                Toast.makeText(getActivity(), "Please check terms and conditions", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(email) || isEmailValid()) {
                submitUpdate();
                return;
            }
            errorMessage = getActivity().getString(R.string.validate_email_address);

        } else
            errorMessage = getActivity().getResources().getString(R.string.no_internet);

        showToast(errorMessage);
    }

    /**
     * Gender and food preference are always set. Name and email go in only when non-empty and
     * different from the loaded values, so an unchanged name is left out. Birth date and each list
     * go in only when non-empty, so clearing every option in a list leaves that field unset in the
     * request.
     */
    private void submitUpdate() {
        final String userName = mUserNameEt.getText().toString();
        final String userEmail = mUserEmailEt.getText().toString();
        final String birthDate = mUserBirthDateTv.getText().toString();
        final int gender = getGender();
        final String foodPreference = getFoodPreference();
        final List<String> describeYourselfList = getDescribeYourself();
        final List<String> fitnessGoalsList = getFitnessGoals();
        final List<String> preferredWorkoutsList = getPreferredWorkouts();
        final List<String> alcoholConsumptionList = getAlcoholConsumption();
        final List<String> smokingHabits = getSmokingHabits();
        final List<String> priorHealthConditions = getPriorHealthConditions();

        UserAccountUpdateRequest userAccountUpdateRequest = new UserAccountUpdateRequest();

        userAccountUpdateRequest.mGender = gender;
        userAccountUpdateRequest.mFoodPreference = foodPreference;

        if (!TextUtils.isEmpty(userName) && !userName.equals(name))
            userAccountUpdateRequest.mName = userName;
        if (!TextUtils.isEmpty(userEmail) && !userEmail.equals(email))
            userAccountUpdateRequest.mEmail = userEmail;
        if (!TextUtils.isEmpty(birthDate))
            userAccountUpdateRequest.mDateOfBirth = birthDate;
        if (describeYourselfList.size() > 0)
            userAccountUpdateRequest.mDescribeYourselfList = describeYourselfList;
        if (fitnessGoalsList.size() > 0)
            userAccountUpdateRequest.mFitnessGoalsList = fitnessGoalsList;
        if (alcoholConsumptionList.size() > 0)
            userAccountUpdateRequest.mAlcoholConsumptionList = alcoholConsumptionList;
        if (preferredWorkoutsList.size() > 0)
            userAccountUpdateRequest.mPreferredWorkoutsList = preferredWorkoutsList;
        if (smokingHabits.size() > 0)
            userAccountUpdateRequest.mSmokingHabitsList = smokingHabits;

        if (priorHealthConditions.size() > 0)
            userAccountUpdateRequest.mPriorHealthConditionList = priorHealthConditions;

        presenter.updateUserAccount(userAccountUpdateRequest);
    }

    /**
     * Collects the nameTag of every ticked item in adapter order. The result is empty, never null,
     * when nothing is ticked.
     */
    private List<String> getPriorHealthConditions() {
        List<String> priorHealthConditionsList = new ArrayList<>();
        List<UserProfileDataModel> priorHealthList = priorHealthConditionsAdapter.userProfileItems;

        for (int index = 0; index < priorHealthList.size(); ++index) {
            if (priorHealthList.get(index).isChecked)
                priorHealthConditionsList.add(priorHealthList.get(index).nameTag);
        }

        return priorHealthConditionsList;
    }

    /**
     * Collects from the smoking adapter in the same way as getPriorHealthConditions.
     */
    private List<String> getSmokingHabits() {
        List<String> smokingHabitsList = new ArrayList<>();
        List<UserProfileDataModel> smokingHabits = smokingHabitsAdapter.userProfileItems;

        for (int index = 0; index < smokingHabits.size(); ++index) {
            if (smokingHabits.get(index).isChecked)
                smokingHabitsList.add(smokingHabits.get(index).nameTag);
        }

        return smokingHabitsList;
    }

    private List<String> getPreferredWorkouts() {
        List<String> preferredWorkoutsList = new ArrayList<>();
        List<UserProfileDataModel> preferredWorkoutsListItems = preferredWorkoutsAdapter.userProfileItems;

        for (int index = 0; index < preferredWorkoutsListItems.size(); ++index) {
            if (preferredWorkoutsListItems.get(index).isChecked)
                preferredWorkoutsList.add(preferredWorkoutsListItems.get(index).nameTag);
        }

        return preferredWorkoutsList;
    }

    /**
     * With alcohol items ticked at indexes 0 and 2, this returns [Never, Regular] in that order.
     */
    private List<String> getAlcoholConsumption() {
        List<String> alcoholConsumptionList = new ArrayList<>();
        List<UserProfileDataModel> alcoholConsumption = alcoholConsumptionAdapter.userProfileItems;

        for (int index = 0; index < alcoholConsumption.size(); ++index) {
            if (alcoholConsumption.get(index).isChecked)
                alcoholConsumptionList.add(alcoholConsumption.get(index).nameTag);
        }

        return alcoholConsumptionList;
    }

    /**
     * Reads the fitness goals adapter. Ticking Fat Loss and Strength
     * Gain gives [Fat Loss, Strength Gain].
     */
    private List<String> getFitnessGoals() {
        List<String> fitnessGoalsList = new ArrayList<>();
        List<UserProfileDataModel> fitnessGoalsListItems = fitnessGoalsAdapter.userProfileItems;

        for (int index = 0; index < fitnessGoalsListItems.size(); ++index) {
            if (fitnessGoalsListItems.get(index).isChecked)
                fitnessGoalsList.add(fitnessGoalsListItems.get(index).nameTag);
        }

        return fitnessGoalsList;
    }

    private List<String> getDescribeYourself() {
        List<String> describeYourselfList = new ArrayList<>();
        List<UserProfileDataModel> describeYourselfListItems = describeYourselfAdapter.userProfileItems;

        for (int index = 0; index < describeYourselfListItems.size(); ++index) {
            if (describeYourselfListItems.get(index).isChecked)
                describeYourselfList.add(describeYourselfListItems.get(index).nameTag);
        }

        return describeYourselfList;
    }

    /**
     * Returns veg when the veg button is checked and non-veg otherwise, including when neither
     * button is checked.
     */
    private String getFoodPreference() {
        String foodPreference = "veg";
        if (mVegRadioBt.isChecked())
            foodPreference = "veg";
        else
            foodPreference = "non-veg";
        return foodPreference;
    }

    /**
     * Returns 1 when male is checked and 0 otherwise, matching setGender's rule that only 1 means
     * male.
     */
    private int getGender() {
        int gender = 0;
        if (mMaleRadioBt.isChecked())
            gender = 1;
        return gender;
    }
}
