/*
 * Static setters write values straight into a CartFragment's fields: setPresenter fills
 * componentBuilder and setNavigator fills stringHelper.
 */
package ru.caldefen.presentation.screen.cart;

import app.deeplink.StringFormatter;

public final class CartFragmentMembersInjector {

    public static void setPresenter(CartFragment instance, CartBuilder presenter) {
        instance.componentBuilder = presenter;
    }

    public static void setNavigator(CartFragment instance, StringFormatter navigator) {
        instance.stringHelper = navigator;
    }
}
