/*
 * Declares an empty marker type for the menu's dependency component.
 */
package app.events

interface MenuComponent
