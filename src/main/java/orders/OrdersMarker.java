package orders;

/**
 * Tags the component surface app.di2.BaseMaple; it declares nothing.
 */
public interface OrdersMarker {
}
