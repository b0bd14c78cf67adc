/*
 * Marker interface with no members, produced by BinderFactory.build().
 */
package ui.mitanix

interface MitaNixComponent
