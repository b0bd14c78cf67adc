/*
 * Has no members and is the type returned by ShipmentMethodComponentBuilder.build.
 */
package app.delivery2

interface ShipmentMethodComponent {

}
