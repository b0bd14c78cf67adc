/*
 * Abstract type joining GeneratedComponent, SearchEditAddressComponent and BinderProvider; a
 * concrete subclass must supply every inherited abstract method.
 */
package app.di2;

import app.address.SearchEditAddressComponent;
import app.address.BinderProvider;
import dagger.hilt.internal.GeneratedComponent;

abstract public class SearchEditAddressComponentBase implements GeneratedComponent, SearchEditAddressComponent, BinderProvider {
}
