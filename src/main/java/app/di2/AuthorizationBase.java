/*
 * Abstract Hilt component type combining Module and AuthorizationStateProvider, adding no members.
 */
package app.di2;

import app.auth.state.AuthorizationStateProvider;
import dagger.hilt.internal.GeneratedComponent;
import auth.module.Module;

abstract public class AuthorizationBase implements GeneratedComponent, Module, AuthorizationStateProvider {
}
