/*
 * Closed set of inset kinds: two singleton objects, plus two classes exposing an optional title or
 * label that can be set only from inside the class.
 */
package app.common

sealed class InsetsType {
   object NavigationBarsType: InsetsType()

   object ImeType: InsetsType()

   class TitledInsetsType protected constructor(): InsetsType() {
      var title: String? = null
         private set
   }

   class LabeledInsetsType protected constructor(): InsetsType() {
      var label: String? = null
         private set
   }
}
