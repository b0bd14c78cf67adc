package app.payment

/**
 * Web address of an SBP payment, as the payment service returns it.
 */
data class SbpUrl(val url: String)
