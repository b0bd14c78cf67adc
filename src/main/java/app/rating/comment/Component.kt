/*
 * Declares Component, an interface with no members of its own.
 */
package app.rating.comment

interface Component
