package app.translators

/**
 * One translator of the list that app.translation.TranslatorList holds.
 */
interface Translator
