/*
 * Declares the component returned by the builder, which has no members.
 */
package app.inject.mirinex

interface RetryComponent {}
