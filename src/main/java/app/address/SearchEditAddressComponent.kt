/*
 * Marker type for the search-and-edit screen's dependency component.
 */
package app.address

interface SearchEditAddressComponent
