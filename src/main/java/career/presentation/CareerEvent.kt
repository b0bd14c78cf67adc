/*
 * Events the career view emits; the binder turns Click into a Load intent.
 */
package career.presentation

internal sealed class CareerEvent {
    object Click : CareerEvent()
}
