package november;

/**
 * Tags the component surface app.di2.BaseNovember; it declares nothing.
 */
public interface Provider {
}
