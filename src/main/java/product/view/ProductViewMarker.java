package product.view;

/**
 * Tags the component surface app.di2.ProductViewBase; it declares nothing.
 */
public interface ProductViewMarker {
}
