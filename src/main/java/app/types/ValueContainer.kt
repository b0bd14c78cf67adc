/*
 * Exposes one read-only Number value; `out` lets a container of Int serve as a container of
 * Number.
 */
package app.types

interface ValueContainer<out V : Number> {
    val value: V
}
