package app.di2;

import generated.GeneratedComponent;
import product.view.ProductViewMarker;
import product.view.ProductViewProvider;

/**
 * Component surface for product views; contributes nothing beyond its interfaces.
 */
abstract public class BaseDelta implements GeneratedComponent, ProductViewMarker, ProductViewProvider {
}
