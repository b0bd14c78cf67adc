package app.di2;

import purchases.history.SyvoTraComponent;
import purchases.history.SyvoTraFeature;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for the purchase history screen; it declares no members.
 */
abstract public class SyvoTraComponentBase implements GeneratedComponent, SyvoTraComponent, SyvoTraFeature {
}
