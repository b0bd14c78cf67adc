/*
 * Declares an empty type with no members, returned by Builder.build.
 */
package app.delivery

interface Marker
