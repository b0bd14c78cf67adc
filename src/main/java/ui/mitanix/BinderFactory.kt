/*
 * Declares one build() call that yields a MitaNixComponent.
 */
package ui.mitanix

interface BinderFactory {
    fun build(): MitaNixComponent
}
