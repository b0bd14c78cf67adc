package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.drataza.BinderProvider;
import app.drataza.DrataZaDialogComponent;

/**
 * Component surface for the excise sticker dialog, returned by its builder as DrataZaDialogComponent; the fragment reads its binder provider through BinderProvider.
 */
abstract public class ScreenBaseF implements GeneratedComponent, BinderProvider, DrataZaDialogComponent {
}
