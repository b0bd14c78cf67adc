package view

/**
 * Draws the screen for the given model.
 */
interface ViewRenderer<in Model : Any> {
    fun render(model: Model)
}
