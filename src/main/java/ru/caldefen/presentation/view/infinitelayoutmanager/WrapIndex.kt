/*
 * Wraps index arithmetic for a looping list into the range 0 until count.
 */
package ru.caldefen.presentation.view.infinitelayoutmanager

fun Int.wrapIndex(amount: Int, count: Int): Int {
    val index = (this + amount) % count
    // Kotlin's % keeps the sign of the dividend, so 0 + -1 with count 5 gives -1, which becomes 4;
    // a count of 0 throws ArithmeticException.
    return if (index < 0) index + count else index
}
fun Int.nextIndex(count: Int) = wrapIndex(1, count)
fun Int.previousIndex(count: Int) = wrapIndex(-1, count)
