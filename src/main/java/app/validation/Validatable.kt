/*
 * Contract for types that report their own validity through one method.
 */
package app.validation

interface Validatable {
    fun isValid(): Boolean
}
