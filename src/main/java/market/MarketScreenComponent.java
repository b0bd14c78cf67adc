package market;

/**
 * Tags the component surface app.di2.MarketScreenBase; it declares nothing.
 */
public interface MarketScreenComponent {
}
