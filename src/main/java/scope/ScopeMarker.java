package scope;

/**
 * Tags the component surface app.di2.ScopeBase; it declares nothing.
 */
public interface ScopeMarker {
}
