/*
 * Marker type with no members, returned by DialogBuilder.build.
 */
package fastdelivery.dialog2

interface DialogComponent {

}
