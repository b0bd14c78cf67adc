package ru.caldefen.presentation.screen.main

import android.content.Intent
import app.navigation3.NavigationResult

/**
 * Builds the main activity intent for the given payload; the defaults open it with an empty
 * payload as a normal launch.
 */
fun openMainScreen(payload: MainScreenPayload = MainScreenPayload(),
                   withReset: Boolean = false): NavigationResult =
    NavigationResult.create { context ->
        val intent = MainActivity.newIntent(context, payload)
        // With a reset the task is made new and any activities above this one are cleared.
        if (withReset) {
            // clearing activities
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        intent
    }

fun mainScreen(): NavigationResult = openMainScreen()

/** The same main screen entries, for callers that name them through this holder. */
object MainScreenIntents {
    fun openMainScreen(payload: MainScreenPayload = MainScreenPayload(), withReset: Boolean = false): NavigationResult =
        ru.caldefen.presentation.screen.main.openMainScreen(payload, withReset)
    fun buildIntent(payload: MainScreenPayload): NavigationResult = openMainScreen(payload)
    fun createMainScreenCommand(): NavigationResult = openMainScreen()
    fun mainScreen(): NavigationResult = openMainScreen()
}
