/*
 * Abstract Hilt component type merging DalleVexComponent with the receiverdata package's
 * BinderProvider; empty body.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.order.receiverdata.DalleVexComponent;
import app.order.receiverdata.BinderProvider;

abstract public class DalleVexComponentBase implements GeneratedComponent, DalleVexComponent, BinderProvider {
}
