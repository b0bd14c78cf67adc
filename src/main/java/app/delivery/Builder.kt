/*
 * Declares a contract for objects that produce a Marker on request.
 */
package app.delivery

interface Builder {
    fun build(): Marker
}
