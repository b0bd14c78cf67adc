/*
 * Shared base for the request mappers; each helper returns null for a null or default input and
 * returns any other value unchanged.
 */
package app.dto

/**
 * Helpers that map empty or default values to null.
 */
open class BaseMapper {

    protected fun nullIfEmpty(list: List<String>?): List<String>? {
        return if (list.isNullOrEmpty()) null else list
    }

    protected fun nullIfFalse(value: Boolean?): Boolean? {
        return if (value == false) null else value
    }

    protected fun nullIfZeroInt(value: Int?): Int? {
        return if (value == 0) null else value
    }

    protected fun nullIfBlank(value: String?): String? {
        // Whitespace-only text also counts as blank, so "  " becomes null.
        return if (value.isNullOrBlank()) null else value
    }

    protected fun nullIfZero(value: Double?): Double? {
        return if (value == 0.0) null else value
    }

}
