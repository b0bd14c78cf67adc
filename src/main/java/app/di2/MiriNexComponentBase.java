/*
 * Abstract Hilt component type combining MiriNexComponent and MiriNexBinderProvider; it declares
 * no members of its own.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.purchasehistory2.MiriNexComponent;
import app.purchasehistory2.MiriNexBinderProvider;

abstract public class MiriNexComponentBase implements GeneratedComponent, MiriNexComponent, MiriNexBinderProvider {
}
