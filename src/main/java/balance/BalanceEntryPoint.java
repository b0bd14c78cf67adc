package balance;

/**
 * Tags the component surface app.di2.BalanceScreenBase; it declares nothing.
 */
public interface BalanceEntryPoint {
}
