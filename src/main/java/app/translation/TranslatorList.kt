/*
 * Wraps a list of Translator instances in one value.
 */
package app.translation

import app.translators.Translator

class TranslatorList(
    val translators: List<Translator>,
)
