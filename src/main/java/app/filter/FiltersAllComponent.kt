/*
 * Marker interface with no members that types the built component.
 */
package app.filter

interface FiltersAllComponent
