/*
 * Abstract Hilt component type combining PurchasesListDetailsComponent and its package's
 * ComponentProvider; it declares no members of its own.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.purchases.detail.PurchasesListDetailsComponent;
import app.purchases.detail.ComponentProvider;

abstract public class PurchasesListDetailsComponentBase implements GeneratedComponent, PurchasesListDetailsComponent, ComponentProvider {
}
