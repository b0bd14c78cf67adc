package components;

/**
 * Tags the component surface app.di2.BaseAnchor; it declares nothing.
 */
public interface Source {
}
