package registrationintent;

/**
 * Tags the component surface app.di2.RegistrationIntentScreenBase; it declares nothing.
 */
public interface RegistrationIntentEntryPoint {
}
