package product.view;

/**
 * Tags the component surface app.di2.BaseDelta; it declares nothing.
 */
public interface ProductViewMarker {
}
