/*
 * Marker type for the feature's component, declaring no members.
 */
package obvedex

interface QuareFenProductPartialComponent
