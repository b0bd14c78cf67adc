/*
 * Wraps any character sequence in the configuration library's Text.CharSequence type.
 */
package app.common

import com.qualevan.beagle.common.configuration.Text

fun CharSequence.toBeagleText(): Text.CharSequence = Text.CharSequence(this)
