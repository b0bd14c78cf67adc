/*
 * Empty singleton object that serves only as a receiver for extension functions.
 */
package app.firebase

object AppHolder
