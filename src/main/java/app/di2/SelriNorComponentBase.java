package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import g30.SelriNorComponent;

/**
 * Component surface for the subscription-continue dialog; the fragment reads its binder provider through SelriNorComponent.
 */
abstract public class SelriNorComponentBase implements GeneratedComponent, SelriNorComponent {
}
