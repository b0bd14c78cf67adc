package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import milalin.BinderProvider;
import fastdelivery.dialog2.DialogComponent;

/**
 * Component surface for the purchase list actions dialog, returned by its builder as DialogComponent; the fragment reads its binder provider through BinderProvider.
 */
abstract public class PurchasesListActionsWithSectionComponentBase implements GeneratedComponent, BinderProvider, DialogComponent {
}
