/*
 * Lists three arrival timing cases; declaration order fixes their ordinals.
 */
package app.model2

enum class ArrivalTiming {

    IMMEDIATELY,

    IN_TIME,

    NONE
}
