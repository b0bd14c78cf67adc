/*
 * Three quantity units; ordinal and values() follow the declared order AMOUNT, WEIGHT_PER_100,
 * WEIGHT.
 */
package unit

enum class QuantityUnit {
    AMOUNT, WEIGHT_PER_100 , WEIGHT
}
