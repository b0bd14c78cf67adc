/*
 * Abstract type merging GeneratedComponent with RegistrationIntent and
 * RegistrationIntentEntryPoint, and every member is inherited.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.signup.RegistrationIntent;
import registrationintent.RegistrationIntentEntryPoint;

public abstract class RegistrationIntentScreenBase implements GeneratedComponent, RegistrationIntent, RegistrationIntentEntryPoint {
}
