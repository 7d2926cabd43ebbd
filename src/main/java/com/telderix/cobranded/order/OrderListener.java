/*
 * Callback for a view that receives an order response.
 */
package com.telderix.cobranded.order;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.order.OrderResponse;

public interface OrderListener extends PresenterView {
  void onOrderReceived(OrderResponse order);
}
