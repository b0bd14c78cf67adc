/*
 * Promo code status: not entered, applied, or entered but not applied.
 */
package basket

enum class PromoCodeState {
    NOT_ENTERED,
    APPLIED,
    NOT_APPLIED
}
