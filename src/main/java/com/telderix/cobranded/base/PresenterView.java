package com.telderix.cobranded.base;

public interface PresenterView {

    void setupToolbar();

    void hideProgress();

}
