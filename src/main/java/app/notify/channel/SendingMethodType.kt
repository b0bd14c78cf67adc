/*
 * Lists four sending choices: SMS, email, both channels, or neither.
 */
package app.notify.channel

enum class SendingMethodType {
    SMS,
    EMAIL,
    BOTH,
    NONE
}
