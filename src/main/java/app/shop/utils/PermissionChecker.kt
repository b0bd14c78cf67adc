/*
 * One-method contract asking whether a named permission is granted.
 */
package app.shop.utils

interface PermissionChecker {
    fun hasPermission(permission: String): Boolean
}
