/*
 * The view model holds just the warning text, empty by default.
 */
package g30

data class Model(
    val warningMessage: String = ""
)
