package ru.caldefen.presentation.screen.cart;

import app.deeplink.PriceTextFormatter;

public final class CartFragmentMembersInjector {

    /**
     * Plain field assignments; no null check, so a null argument is stored as is.
     */
    public static void setPresenter(CartFragment instance, CartBuilder presenter) {
        instance.presenter = presenter;
    }

    public static void setNavigator(CartFragment instance, PriceTextFormatter navigator) {
        instance.navigator = navigator;
    }
}
