package app.di2;

import content.ContentMarker;
import content.ContentProvider;
import generated.GeneratedComponent;

/**
 * Component surface for content marking and providing; it declares no members.
 */
abstract public class BaseEcho implements GeneratedComponent, ContentMarker, ContentProvider {
}
