/*
 * Events the legal information view emits; Click is the only one.
 */
package app.legal.injection

sealed class LegalInformationEvent {
    object Click : LegalInformationEvent()
}
