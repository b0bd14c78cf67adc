/*
 * Functional interface turning one argument of type A into a result of type R.
 */
package app.navigation3

fun interface Creator<A, R> {
    fun apply(argument: A): R
}
