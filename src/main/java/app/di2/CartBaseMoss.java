/*
 * Abstract class combining the Hilt GeneratedComponent marker with the cart component and cart
 * builder provider interfaces; it declares no members.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import ru.caldefen.presentation.screen.cart.CartBuilderProvider;
import ru.caldefen.presentation.screen.cart.CartComponent;

abstract public class CartBaseMoss implements GeneratedComponent, CartComponent, CartBuilderProvider {
}
