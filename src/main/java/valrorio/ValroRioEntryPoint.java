package valrorio;

/**
 * Tags the component surface app.di2.ValroRioScreenBase; it declares nothing.
 */
public interface ValroRioEntryPoint {
}
