/*
 * Sealed hierarchy of item variants, with a single default variant.
 */
package app.faq

sealed class ItemVariant {
    object DefaultVariant : ItemVariant()
}
