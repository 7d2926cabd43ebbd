package com.telderix.cobranded.usertype;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.usertype.UserTypeResponse;

/**
 * View type for the user type screen
 */
public interface UserTypeView extends PresenterView {
    void showUserType(UserTypeResponse data);
}
