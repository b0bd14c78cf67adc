/*
 * Closed set of user events, so a `when` over them can be exhaustive; argument-free events are
 * singletons, while data classes carry values.
 */
package app.events

import app.social.SocialNetwork

sealed class UiEvent {
    data class OnSocialMediaClicked(val type: SocialNetwork) : UiEvent()
    data class OnShareClicked(val description: String) : UiEvent()

    object EventA : UiEvent()
    object EventB : UiEvent()
    object EventC : UiEvent()
    object EventE : UiEvent()
    object EventF : UiEvent()
    object EventG : UiEvent()
    object EventH : UiEvent()
    /**
     * Constructing OnRateSuccess() with no argument reports a non-positive rating.
     */
    data class OnRateSuccess(val isPositiveRate: Boolean = false) : UiEvent()

    object EventM :UiEvent()
    object EventK :UiEvent()
    object EventJ :UiEvent()
    object EventI :UiEvent()
    object EventL :UiEvent()

    object EventD: UiEvent()
}
