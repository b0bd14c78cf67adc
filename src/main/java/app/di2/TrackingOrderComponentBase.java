/*
 * Abstract type joining GeneratedComponent, TrackingOrderComponent and TrackingOrderDependencies;
 * one instance can be passed wherever any of them is expected.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.tracking.TrackingOrderComponent;
import app.tracking.TrackingOrderDependencies;

abstract public class TrackingOrderComponentBase implements GeneratedComponent, TrackingOrderComponent, TrackingOrderDependencies {
}
