package app.di2;

import injection.ComponentInjector;
import app.signup.RegistrationIntent;
import registrationintent.RegistrationIntentEntryPoint;

/**
 * Combines the injector with the registration intent and its entry point.
 */
public abstract class RegistrationIntentScreenBase implements ComponentInjector, RegistrationIntent, RegistrationIntentEntryPoint {
}
