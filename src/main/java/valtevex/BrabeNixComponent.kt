/*
 * Marker interface with no members; it only names the built component type.
 */
package valtevex

interface BrabeNixComponent
