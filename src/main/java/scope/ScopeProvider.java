package scope;

/**
 * Tags the component surface app.di2.BaseHotel; it declares nothing.
 */
public interface ScopeProvider {
}
