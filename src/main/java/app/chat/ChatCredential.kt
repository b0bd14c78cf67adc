/*
 * Immutable value holder bundling account and location names, a private key and a push token.
 */
package app.chat

data class ChatCredential(
    val accountName: String,
    val locationName: String,
    val privateKey: String,
    val pushToken: String,
)
