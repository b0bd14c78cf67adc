/*
 * Days from today to expireDate: 0 today, negative once past.
 */
package app.deeplink

import java.time.LocalDate

internal fun daysUntil(expireDate: LocalDate): Int {
    return (expireDate.toEpochDay() - LocalDate.now().toEpochDay()).toInt()
}
