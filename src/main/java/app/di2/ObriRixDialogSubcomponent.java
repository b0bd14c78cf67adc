package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.rating.comment.Component;
import app.rating.comment.BinderProvider;

/**
 * Component surface for the purchase rating dialog and its binder provider.
 */
abstract public class ObriRixDialogSubcomponent implements GeneratedComponent, Component, BinderProvider {
}
