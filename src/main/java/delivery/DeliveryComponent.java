package delivery;

/**
 * Tags the component surface app.di2.DeliveryScreenBase; it declares nothing.
 */
public interface DeliveryComponent {
}
