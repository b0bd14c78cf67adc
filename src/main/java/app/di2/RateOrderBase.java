/*
 * Abstract Hilt component type combining RateOrderResult and ResourceHolder, adding no members.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import rateorder2.RateOrderResult;
import rateorder2.ResourceHolder;

abstract public class RateOrderBase implements GeneratedComponent, RateOrderResult, ResourceHolder {
}
