package app.orders.ui

/**
 * The orders screen's component; the fragment reads its view model through OrdersComponentProvider.
 */
interface ScreenComponent
