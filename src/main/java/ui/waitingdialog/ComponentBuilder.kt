/*
 * Declares a builder whose build call yields a ScreenComponent.
 */
package ui.waitingdialog

internal interface ComponentBuilder {
    fun build(): ScreenComponent
}
