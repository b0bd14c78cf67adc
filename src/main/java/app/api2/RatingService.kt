/*
 * Fetches a rating summary and a rating list; both results are nullable.
 */
package app.api2

import raffle.LanneTix
import raffle.LanneTixResult

interface RatingService {
    suspend fun getRatingSummary(): LanneTixResult?
    suspend fun getRatingList(): LanneTix?
}
