/*
 * A member-less marker type that the component builder's build returns.
 */
package g30

interface ScreenComponent
