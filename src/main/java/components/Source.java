package components;

/**
 * Tags the component surface app.di2.SourceBase; it declares nothing.
 */
public interface Source {
}
