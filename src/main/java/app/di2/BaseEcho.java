package app.di2;

import content.ContentMarker;
import content.ContentProvider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for content marking and providing; it declares no members.
 */
abstract public class BaseEcho implements GeneratedComponent, ContentMarker, ContentProvider {
}
