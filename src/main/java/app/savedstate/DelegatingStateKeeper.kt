/*
 * Wraps another StateKeeper and forwards every call to it through Kotlin class delegation.
 */
package app.savedstate

import app.state2.StateKeeper

internal class DelegatingStateKeeper(
    private val delegate: StateKeeper,
) : StateKeeper by delegate {
}
