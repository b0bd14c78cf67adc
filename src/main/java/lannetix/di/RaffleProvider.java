package lannetix.di;

/**
 * Tags the component surface app.di2.BaseKilo; it declares nothing.
 */
public interface RaffleProvider {
}
