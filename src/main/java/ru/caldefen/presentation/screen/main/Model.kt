/*
 * Main screen state: visibility flags, badge counts and an audio-permission flag, defaulting to
 * false and zero.
 */
package ru.caldefen.presentation.screen.main

data class Model(
    val isTabVisible: Boolean = false,
    val cartBadge: Int = 0,
    val notificationBadge: Int = 0,
    val isVoiceAssistantTabVisible: Boolean = false,
    val isAudioPermissionAsked: Boolean = false,
)
