/*
 * Merges GeneratedComponent, LoginScreenComponent and LoginEntryPoint into one abstract type with
 * an empty body.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import login.LoginEntryPoint;
import login.LoginScreenComponent;

public abstract class LoginScreenBase implements GeneratedComponent, LoginScreenComponent, LoginEntryPoint {
}
