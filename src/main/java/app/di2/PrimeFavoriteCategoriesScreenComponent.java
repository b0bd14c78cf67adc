package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import bellalor.Component;
import bellalor.ComponentHolder;

/**
 * Component surface for the favourite categories screen and its binder holder.
 */
abstract public class PrimeFavoriteCategoriesScreenComponent implements GeneratedComponent, Component, ComponentHolder {
}
