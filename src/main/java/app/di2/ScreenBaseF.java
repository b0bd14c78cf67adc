package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.drataza.BinderProvider;

/**
 * Component surface for the excise sticker dialog; the fragment reads its binder provider through BinderProvider.
 */
abstract public class ScreenBaseF implements GeneratedComponent, BinderProvider {
}
