/*
 * Debug item wrapping a value of type T. Reading, override checks, persisting and resetting the
 * value go through a delegate that DebugFacade creates for the module's runtime class. The module
 * passes itself to each delegate call.
 */
package app.modules2

import debugmenu.DebugFacade

@Suppress("PropertyName")
interface ValueWrapperModule<T, M : DebugItem<M>> : DebugItem<M> {
    val isPersisted: Boolean
    val isEnabled: Boolean
    val value: T
    val valueFlow: (T) -> Unit

    override val delegate: ValueWrapperModuleDelegate<T, M>
        get() = error("Built-in Modules should never create their own Delegates.")

    /**
     * Looks up the delegate by the concrete class. It returns null when the created object is not
     * a ValueWrapperModuleDelegate.
     */
    fun getValue(beagle: DebugFacade): T? =
        beagle.createModule((this as M)::class).let { it as? ValueWrapperModuleDelegate<T, M> }?.getValue(
            this as M
        )

    /**
     * A missing delegate maps to false here, while the other helpers return null.
     */
    fun isOverridden(beagle: DebugFacade): Boolean = beagle.createModule((this as M)::class)
        .let { it as? ValueWrapperModuleDelegate<T, M> }
        ?.isOverridden(
            this as M
        ) ?: false

    /**
     * The result is null when no delegate was found and Unit otherwise; resetValue behaves the
     * same.
     */
    fun persistValue(beagle: DebugFacade): Unit? =
        beagle.createModule((this as M)::class).let { it as? ValueWrapperModuleDelegate<T, M> }?.persistValue(
            this as M
        )

    fun resetValue(beagle: DebugFacade): Unit? =
        beagle.createModule((this as M)::class).let { it as? ValueWrapperModuleDelegate<T, M> }?.resetValue(
            this as M
        )

    interface ValueWrapperModuleDelegate<T, M : DebugItem<M>> : DebugItem.ModuleDelegate<M> {
        fun getValue(module: M): T
        fun setValue(module: M, newValue: T)
        fun isOverridden(module: M): Boolean
        fun persistValue(module: M)
        fun resetValue(module: M)
    }
}
