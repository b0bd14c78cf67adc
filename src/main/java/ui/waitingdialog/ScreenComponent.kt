/*
 * Declares ScreenComponent as an interface with no members.
 */
package ui.waitingdialog

interface ScreenComponent {

}
