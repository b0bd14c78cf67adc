/*
 * Abstract Hilt component type joining ProductViewMarker and the product.view BinderProvider;
 * empty body.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import product.view.ProductViewMarker;
import product.view.BinderProvider;

abstract public class ProductViewBase implements GeneratedComponent, ProductViewMarker, BinderProvider {
}
