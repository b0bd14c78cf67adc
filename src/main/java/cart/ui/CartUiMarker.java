package cart.ui;

/**
 * Tags the component surface app.di2.BaseTango; it declares nothing.
 */
public interface CartUiMarker {
}
