/*
 * Declares an empty marker type, returned by Builder.build.
 */
package app.dalritra.injection

interface Component
