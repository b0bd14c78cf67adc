/*
 * Enumerates four loading states; no behaviour is attached to them.
 */
package ru.caldefen.presentation.view

enum class LoadingState {
    READY,
    PROGRESS,
    DONE,
    UNDEFINED
}
