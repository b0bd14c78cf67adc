/*
 * Abstract type that is both a Source and a GeneratedComponent, declaring nothing itself.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import components.Source;

abstract public class SourceBase implements Source,
    GeneratedComponent{
}
