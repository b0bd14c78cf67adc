package ru.caldefen.presentation.screen.main

import android.content.Intent
import app.navigation3.NavigationResult

/**
 * Builds the main activity intent for the given payload; the defaults open it with an empty
 * payload as a normal launch.
 */
fun openMainScreen(payload: MainScreenPayload = MainScreenPayload(),
                   isLaunchStart: Boolean = false): NavigationResult =
    NavigationResult.create { context ->
        val intent = MainActivity.newIntent(context, payload)
        // On a launch start the task is made new and any activities above this one are cleared.
        if (isLaunchStart) {
            // clearing activities
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        intent
    }
