package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import milalin.BinderProvider;

/**
 * Component surface for the purchase list actions dialog; the fragment reads its binder provider through BinderProvider.
 */
abstract public class PurchasesListActionsWithSectionComponentBase implements GeneratedComponent, BinderProvider {
}
