/*
 * Combines GeneratedComponent with SpecificOrderComponent and SpecificOrderProvider, and every
 * member comes from those types.
 */
package app.di2;

import app.effect.SpecificOrderComponent;
import app.effect.SpecificOrderProvider;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ForYouScreenBase implements GeneratedComponent, SpecificOrderComponent, SpecificOrderProvider {
}
