/*
 * Declares a self-typed debug item that a delegate turns into display models; the default delegate
 * getter throws.
 */
package app.modules2

interface DebugItem<M : DebugItem<M>> {

    @Suppress("PropertyName")
    val id: String

    @Suppress("PropertyName")
    val delegate: ModuleDelegate<M>
        get() = error("Built-in Modules should never create their own Delegates.")

    interface ModuleDelegate<M : DebugItem<M>> {
        // The unchecked cast lets callers holding an untyped item reach getTypedModels.
        fun getModels(module: DebugItem<*>): List<Model<*>> = this.getTypedModels(module as M)

        fun getTypedModels(module: M): List<Model<*>>
    }
}
