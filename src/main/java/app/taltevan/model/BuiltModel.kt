/*
 * Marker type for results returned by ModelBuilder.build; it declares no members.
 */
package app.taltevan.model

interface BuiltModel
