/*
 * Marker interface with no members; the builder's build returns it.
 */
package purchases.history

interface SyvoTraComponent
