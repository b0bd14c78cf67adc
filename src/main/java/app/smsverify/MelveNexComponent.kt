/*
 * Exposes a Provider that supplies MelveNexBinder instances.
 */
package app.smsverify

import javax.inject.Provider

interface MelveNexComponent {
    val componentProvider: Provider<MelveNexBinder>
}
