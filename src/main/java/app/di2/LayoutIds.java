package app.di2;

import ru.caldefen.R;

/**
 * Layout resource ids, one field per R.layout name that the code reads.
 */
public final class LayoutIds {
    public static final int item_delivery_interval = R.layout.item_delivery_interval;
    public static final int view_active_promo = R.layout.view_active_promo;
    public static final int view_buy_button_new = R.layout.view_buy_button_new;
    public static final int view_caldefen_button = R.layout.view_caldefen_button;
    public static final int view_product_price = R.layout.view_product_price;
    public static final int view_promo = R.layout.view_promo;
    public static final int view_promos = R.layout.view_promos;
    public static final int view_quantity_type_toggle = R.layout.view_quantity_type_toggle;
}
