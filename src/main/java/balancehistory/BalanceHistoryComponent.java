package balancehistory;

/**
 * Tags the component surface app.di2.BalanceHistoryScreenBase; it declares nothing.
 */
public interface BalanceHistoryComponent {
}
