package app.di2;

import injection.ComponentInjector;
import login.LoginEntryPoint;
import login.LoginScreenComponent;

/**
 * Combines the injector with the login screen component and entry point.
 */
public abstract class LoginScreenBase implements ComponentInjector, LoginScreenComponent, LoginEntryPoint {
}
