package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import g30.SelriNorComponent;
import g30.ScreenComponent;

/**
 * Component surface for the subscription-continue dialog, returned by its builder as ScreenComponent; the fragment reads its binder provider through SelriNorComponent.
 */
abstract public class SelriNorComponentBase implements GeneratedComponent, SelriNorComponent, ScreenComponent {
}
