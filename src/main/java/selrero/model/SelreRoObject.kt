/*
 * Declares an empty singleton object with no state or members.
 */
package selrero.model

object SelreRoObject
