package orders;

/**
 * Tags the component surface app.di2.OrdersScreenBase; it declares nothing.
 */
public interface OrdersEntryPoint {
}
