/*
 * Shows the user's active cart and runs checkout through the presenter, whose results come back
 * through the CartPaymentView callbacks. onCreate requests both the cart and the user's contact
 * details. A non-empty cart triggers an order request, and only the returned order makes the list
 * and the price breakdown appear. The payment button needs a stored email and phone, fetching them
 * first when either is missing, and then asks the presenter to make a payment. That payment
 * response opens the Razorpay checkout, and Razorpay's success callback is reported back with the
 * stored amount and merchant details.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.adapters.CartRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;
import com.telderix.cobranded.fragment.EditCartItemDateFragment;
import com.telderix.cobranded.model.cart.ActiveCart;
import com.telderix.cobranded.model.cart.CartEditResponse;
import com.telderix.cobranded.model.cart.CartItem;
import com.telderix.cobranded.model.cart.DeleteCartResponse;
import com.telderix.cobranded.model.cart.Payment;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.makepayment.MakePaymentRequest;
import com.telderix.cobranded.model.makepayment.MakePaymentResponse;
import com.telderix.cobranded.model.order.OrderRequest;
import com.telderix.cobranded.model.order.OrderResponse;
import com.telderix.cobranded.model.payment_status.PaymentStatusRequest;
import com.telderix.cobranded.model.useraccount.UserAccountProfileData;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;
import com.telderix.cobranded.cartpayment.CartPaymentPresenter;
import com.telderix.cobranded.cartpayment.CartPaymentView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.Logger;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CartActivity extends BaseActivity implements EventBus.EventListener, EventBusOwner,
    CartRecyclerAdapter.OnCartActionListener, CartPaymentView, PaymentResultListener {

  private static final String TAG = "CartActivity";
  /**
   * Event names subscribed to in onResume; onEvent handles this same name by sending the
   * received item to the presenter as an edit.
   */
  private static final String[] EDIT_CART_EVENTS = {"edit_cart_item_date_event"};
  @BindView(R.id.cart_data_layout)
  RelativeLayout mCartDataRl;
  @BindView(R.id.empty_cart_rl)
  RelativeLayout mEmptyCartRl;
  @BindView(R.id.enter_loyality_points_layout)
  RelativeLayout mEnterLoyalityPointsRl;
  @BindView(R.id.loyality_points_check_box)
  AppCompatCheckBox mLoyalityPointsCheckBox;
  @BindView(R.id.enter_loyality_points_et)
  BygEditText mEnterLoyalityPointsEt;
  @BindView(R.id.cart_item_recyclerview)
  RecyclerView mActiveCartRv;
  @BindView(R.id.sub_total_tv)
  BygTextView mSubTotalTv;
  @BindView(R.id.tax_tv)
  BygTextView mTaxTv;
  @BindView(R.id.taxed_price_tv)
  BygTextView mTaxedPriceTv;
  /**
   * Replaced as a whole, never merged, whenever a cart load or an edit returns a non-empty list;
   * the adapter is then rebuilt around the new list.
   */
  private List<CartItem> cartItems = new ArrayList<>();
  private CartRecyclerAdapter cartAdapter;
  private CartPaymentPresenter presenter;
  private EventBus eventBus;
  private String userEmail;
  private String userPhone;
  /**
   * Set only by a successful onOrderReceived; makePayment and openRazorpayCheckout both read its
   * nested order fields.
   */
  private OrderResponse order;
  private JsonObject merchantDetails;
  /**
   * Taxed price from the last successful payment response, sent with the payment status request
   * after checkout succeeds.
   */
  private double taxedAmount;
  /**
   * Set from a loaded or edited cart; if it is empty, the clear-cart action shows an error instead
   * of cancelling.
   */
  private String cartId;

  /**
   * Precondition: order must already be set, because the request takes its id from order.mOrder.
   * Reached either directly from the payment button or from showUserAccount once contact details
   * arrive.
   */
  private void makePayment() {
    MakePaymentRequest paymentRequest = new MakePaymentRequest();
    paymentRequest.mOrderId = order.mOrder.mOrderId;
    paymentRequest.mSource = "cbapp";
    presenter.makePayment(paymentRequest);
  }

  private void showCartData() {
    mCartDataRl.setVisibility(View.VISIBLE);
    mEmptyCartRl.setVisibility(View.GONE);
  }

  public void showEmptyCart() {
    mCartDataRl.setVisibility(View.GONE);
    mEmptyCartRl.setVisibility(View.VISIBLE);

  }

  /**
   * Builds a new adapter around whatever list cartItems currently references, so it runs after
   * each replacement of that list.
   */
  private void setupCartList() {
    mActiveCartRv.addItemDecoration(new RecyclerDividerDecoration(this));
    LinearLayoutManager layoutManager = new LinearLayoutManager(CartActivity.this);
    mActiveCartRv.setLayoutManager(layoutManager);
    cartAdapter = new CartRecyclerAdapter(cartItems, this);
    mActiveCartRv.setAdapter(cartAdapter);
  }

  /**
   * Any failure while building the options or opening checkout is only logged, so the user sees
   * neither a checkout nor a message.
   */
  private void openRazorpayCheckout(double amount, String orderId) {
    final Checkout checkout = new Checkout();
    checkout.setImage(R.drawable.cobranded_app_icon);
    try {
      JSONObject options = new JSONObject();
      options.put("name", order.mOrder.mName);
      options.put("description", order.mOrder.mDescription);
      options.put("currency", order.mOrder.mCurrency);
      // The amount is sent in whole hundredths of the currency unit; for example, a taxed price of
      // 499.5 becomes 49950.
      options.put("amount", Math.round(amount * 100));
      options.put("order_id", orderId);

      if (merchantDetails != null) {
        try {
          // Merchant details become the notes by reparsing their string form; if that fails,
          // checkout still opens without notes.
          JSONObject notes = new JSONObject(merchantDetails.toString());
          options.put("notes", notes);
        } catch (Exception e) {
          Logger.error("razorpay notes", e.getMessage());
        }
      }

      JSONObject prefill = new JSONObject();
      prefill.put("email", userEmail);
      prefill.put("contact", userPhone);
      options.put("prefill", prefill);
      Log.d("option", options.toString());
      checkout.open(this, options);
    } catch (Exception e) {
      Logger.error(TAG, "Error in starting Razorpay Checkout", e);
    }
  }

  /**
   * Values are truncated, not rounded, so an offer price of 1179.99 shows as "₹ 1179". A null
   * payment leaves the previous texts in place.
   */
  private void showPriceBreakdown(Payment payment) {
    if (payment != null) {
      int subTotal = (int) payment.mOfferPrice;
      int taxedPrice = (int) payment.mTaxedPrice;
      int tax = (int) payment.mTax;
      mSubTotalTv.setText("₹ " + subTotal);
      mTaxTv.setText("₹ " + tax);
      mTaxedPriceTv.setText("₹ " + taxedPrice);
    }
  }

  /**
   * showActiveCart passes the cart's taxed price as the order amount.
   */
  private void requestOrder(String cartId, double amount) {
    OrderRequest orderRequest = new OrderRequest();
    orderRequest.mCartId = cartId;
    orderRequest.mSource = "cbapp";
    orderRequest.mAmount = amount;
    presenter.placeOrder(orderRequest);
  }

  /**
   * isPaymentInitiated is the flag that showUserAccount checks before calling makePayment.
   */
  private void fetchUserAccount(boolean shouldShowPaymentGateway, boolean isPaymentInitiated) {
    presenter.loadUserAccount(shouldShowPaymentGateway, isPaymentInitiated);
  }

  /**
   * Called once in onCreate, before any checkout can be opened.
   */
  private void preloadCheckout() {
    Checkout.preload(getApplicationContext());
  }

  /**
   * The checkbox only shows or hides the points entry row; nothing here reads the entered points.
   */
  private void setupLoyalityCheckBox() {
    mLoyalityPointsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
          mEnterLoyalityPointsRl.setVisibility(View.VISIBLE);
        } else {
          mEnterLoyalityPointsRl.setVisibility(View.GONE);
        }
      }
    });
  }

  private void refreshCart() {
    presenter.loadActiveCart();
  }

  private void createPresenter() {
    presenter = new CartPaymentPresenter(new ApiRequestManager(this), this);
  }

  @Override
  public void setEventBus(EventBus eventBus) {
    this.eventBus = eventBus;
  }

  @Override
  public void showActiveCart(ActiveCart activeCart) {
    // A missing or failed response shows a generic error, and a successful response with no items
    // shows the empty-cart view. Only the non-empty path leaves the progress indicator showing,
    // because loading continues with the order request.
    if (activeCart != null && activeCart.mStatus) {
      List<CartItem> cartItems = activeCart.mActiveCartData.mCartItemList;

      if (cartItems != null && cartItems.size() > 0) {
        // The list is stored but not shown yet; showCartData and setupCartList wait for
        // onOrderReceived.
        this.cartItems = cartItems;
        this.cartId = activeCart.mActiveCartData.mCartId;
        // The right toolbar title becomes the clear-cart action, which onClick turns into a
        // cancelBooking call.
        setRightToolbarTitleRes(R.string.cart_clear);
        requestOrder(activeCart.mActiveCartData.mCartId, activeCart.mPayment.mTaxedPrice);
      } else {
        hideProgress();
        showEmptyCart();
      }
    } else {
      hideProgress();
      showToast(getString(R.string.error_message));
    }
  }

  @Override
  public void showCartEdited(CartEditResponse response) {
    if (response != null && response.mStatus) {
      showToast(response.mMessage);
      if (response.mEditCartOrder != null) {
        // An edit can change the cart id, so the stored id follows it for any later cancellation.
        cartId = response.mEditCartOrder.mCartId;
        List<CartItem> tempCartItems = response.mEditCartOrder.mCartList;
        // An empty edited list leaves both the old list and the current view untouched.
        if (tempCartItems != null && tempCartItems.size() > 0) {
          this.cartItems = tempCartItems;
          showCartData();
          setupCartList();
        }
      }
      if (response.mPayment != null) {
        showPriceBreakdown(response.mPayment);
      }
    } else {
      showToast(getString(R.string.error_message));
    }
  }

  @Override
  public void onCartItemDeleteRequested(CartItem cartItem) {
    cartItem.moldStartDate = null;
    presenter.deleteCartItem(cartItem);
  }

  @Override
  public void showCartItemDeleted(DeleteCartResponse response) {
    if (response != null && response.mStatus) {
      // The adapter removes its own selected item. Totals refresh only when the response carries
      // payment data, and a failed response changes nothing.
      cartAdapter.removeSelectedItem();
      if (response.mPayment != null) {
        showPriceBreakdown(response.mPayment);
      }
    }
  }

  @Override
  public void showCommonResult(CommonResponse commonResponse) {
    if (commonResponse != null && commonResponse.mStatus) {

      Intent intent = new Intent(CartActivity.this, PaymentSuccessActivity.class);
      // Clearing the top and calling finish take the cart off the back stack, so Back from the
      // success screen does not return here.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    } else {
      showToast(getString(R.string.error_message));
    }

  }

  @Override
  public void showPaymentResult(MakePaymentResponse makePaymentResponse) {
    if (makePaymentResponse != null && makePaymentResponse.mStatus) {
      // Both payment and order must be present; a successful response that lacks either shows the
      // server's message instead of opening checkout.
      if (makePaymentResponse.mPayment != null && makePaymentResponse.mOrder != null) {
        // Stored now because onPaymentSuccess later needs this same amount and these merchant
        // details.
        taxedAmount = makePaymentResponse.mPayment.mTaxedPrice;
        merchantDetails = makePaymentResponse.mMerchantDetails;
        openRazorpayCheckout(taxedAmount, makePaymentResponse.mOrder.oId);
      } else {
        showToast(makePaymentResponse.mMessage);
      }
    } else {
      showToast(getString(R.string.error_message));
    }
  }

  @Override
  public void onOrderReceived(OrderResponse orderResponse) {
    if (orderResponse != null && orderResponse.mStatus) {
      this.order = orderResponse;
      showCartData();
      setupCartList();
      // The breakdown comes from the order's payment data, not from the cart's.
      showPriceBreakdown(order.mPaymentOrder);
    } else {
      showToast(getString(R.string.error_message));
    }
  }

  @Override
  public void showUserAccount(UserAccountResponse response, boolean isPaymentInitiated) {

    if (response != null && response.mStatus) {

      List<UserAccountProfileData.PhoneNumber> phoneNumberList = response.mUserAccountProfileData.mPhoneNumberList;
      // The last phone number and the last email in each list are the ones used; an empty list leaves its value unset.
      if (phoneNumberList != null && !phoneNumberList.isEmpty())
        userPhone = phoneNumberList.get(phoneNumberList.size() - 1).mPhoneNumber;

      List<UserAccountProfileData.UserEmail> userEmailList = response.mUserAccountProfileData.mUserEmailList;
      if (userEmailList != null && !userEmailList.isEmpty())
        userEmail = userEmailList.get(userEmailList.size() - 1).mEmailAddress;
      // True only when the payment button found contact details missing, so payment continues on
      // its own once they arrive.
      if (isPaymentInitiated) {
        makePayment();
      }
    }
  }

  @Override
  public void onEvent(String eventName, Object data) {
    if ("edit_cart_item_date_event" == eventName) {
      try {
        // A data object that is not a CartItem fails the cast and is only logged.
        CartItem item = (CartItem) data;
        presenter.editCartItem(item);
      } catch (Exception e) {
        Logger.error("Exception", e.getMessage());
      }
    }
  }

  @Override
  public void showEditItemDialog(CartItem cartItem) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // TAG is used as the fragment tag for the date dialog.
    EditCartItemDateFragment.newInstance(cartItem).show(ft, TAG);
  }

  /**
   * Null until createPresenter runs in onCreate.
   */
  @Override
  protected BasePresenter getPresenter() {
    return presenter;
  }

  /**
   * Reloads only the cart, not the contact details.
   */
  @Override
  public void loadData() {
    refreshCart();
  }

  @Override
  public void onCartCleared(boolean cleared) {
    if (cleared) {
      showToast(getString(R.string.clear_cart));
      hideRightToolbarTitle();
      showEmptyCart();
    }
  }

  @Override
  public void showProgress() {
    super.showProgress(R.drawable.progress_icon);
  }

  @Override
  public EventBus getEventBus() {
    return eventBus;
  }

  @Override
  @OnClick
  void onClick(View view) {

    // Clicks from every button bound in the view binding arrive here and are told apart by view
    // id.
    int id = view.getId();
    if (id == R.id.right_toolbar_title) {
      if(!TextUtils.isEmpty(cartId)) {
        presenter.clearCart(cartId);
      } else {
        showToast(getString(R.string.error_message));
      }
    } else if(id == R.id.proceed_payment_bt) {
      // If either detail is missing, the account is refetched with payment initiated, so
      // makePayment then runs from showUserAccount instead of here.
      if(TextUtils.isEmpty(userEmail) || TextUtils.isEmpty(userPhone)) {
        fetchUserAccount(true, true);
      } else {
        makePayment();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cart);
    setToolbarTitle(getString(R.string.cart_title));
    setStatusBarBackground(R.drawable.status_bar_drawable);
    setDisplayHomeAsUp(true);
    // The presenter must exist before the cart and account requests below are issued.
    preloadCheckout();
    createPresenter();
    setupLoyalityCheckBox();
    refreshCart();
    fetchUserAccount(false, false);
  }


  @Override
  public void onPaymentError(int code, String response) {
    // Razorpay's error text is shown and logged; no status report or retry follows.
    showToast(response);
    Logger.error(TAG, response);
  }

  @Override
  public void onPaymentSuccess(String razorpayPaymentID) {
    PaymentStatusRequest paymentStatusRequest = new PaymentStatusRequest();

    // merchantDetails and taxedAmount come from the last showPaymentResult, so they match the
    // checkout that just succeeded.
    if (merchantDetails != null) {
      try {
        paymentStatusRequest.mMerchantObj = merchantDetails;
      } catch (Exception e) {
        Logger.error("payment status", e.getMessage());
      }
    }
    paymentStatusRequest.mTransactionId = razorpayPaymentID;
    paymentStatusRequest.mAmount = taxedAmount;
    paymentStatusRequest.mVersion = "1";
    paymentStatusRequest.mSource = "cbapp";
    presenter.getPaymentStatus(paymentStatusRequest);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Subscribes on every resume; eventBus must already have been supplied through
    // setEventBus.
    for (String event : EDIT_CART_EVENTS)
      eventBus.subscribe(event, this);
  }

  /**
   * Like a logout result, an empty cart removes the clear-cart action and shows the empty view.
   */
  @Override
  public void onCartEmpty() {
    hideRightToolbarTitle();
    showEmptyCart();
  }

  public void onCartError() {
    showToast(getString(R.string.error_message));
  }
}
