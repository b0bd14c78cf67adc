/*
 * Memberless marker type returned by RateOrderBuilder.build.
 */
package rateorder2

interface RateOrderResult
