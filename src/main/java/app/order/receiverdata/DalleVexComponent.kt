package app.order.receiverdata

/**
 * Declares no members; it only types what DalleVexBuilder.build() returns.
 */
interface DalleVexComponent
