/*
 * Empty marker interface that declares no members, so implementing it only tags a type.
 */
package app.order.ui

interface DisplayItem
