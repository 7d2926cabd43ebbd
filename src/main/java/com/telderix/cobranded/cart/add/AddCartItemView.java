/*
 * One callback reporting whether an add-to-cart request succeeded.
 */
package com.telderix.cobranded.cart.add;

import com.telderix.cobranded.base.PresenterView;

public interface AddCartItemView extends PresenterView {

    void onItemAdded(boolean status);

}
