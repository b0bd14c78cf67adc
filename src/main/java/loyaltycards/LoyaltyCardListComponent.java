package loyaltycards;

/**
 * Tags the component surface app.di2.LoyaltyCardListScreenBase; it declares nothing.
 */
public interface LoyaltyCardListComponent {
}
