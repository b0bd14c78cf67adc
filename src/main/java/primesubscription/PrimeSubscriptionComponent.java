package primesubscription;

/**
 * Tags the component surface app.di2.PrimeSubscriptionScreenBase; it declares nothing.
 */
public interface PrimeSubscriptionComponent {
}
