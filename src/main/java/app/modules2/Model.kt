/*
 * Self-typed display model pairing an id with its view-holder factory.
 */
package app.modules2

interface Model<T : Model<T>> {
    val id: String

    val factory: ModelViewHolder.Factory<T>
}
