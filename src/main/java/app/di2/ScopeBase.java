/*
 * Joins GeneratedComponent, ScopeMarker and ScopeProvider into one abstract type without members.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import scope.ScopeMarker;
import scope.ScopeProvider;

abstract public class ScopeBase implements GeneratedComponent, ScopeMarker, ScopeProvider {
}
