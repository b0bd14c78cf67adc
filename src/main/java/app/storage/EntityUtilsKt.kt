/*
 * Null-fallback for Entity subtypes: it returns the receiver, or the argument when the receiver is
 * null.
 */
package app.storage

import app.model4.Entity

fun <T : Entity > T?.orElse(entity: T): T {
    return this ?: entity
}
