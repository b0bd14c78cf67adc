package dune;

/**
 * Tags the component surface app.di2.PasswordRecoveryBase; it declares nothing.
 */
public interface Marker {
}
