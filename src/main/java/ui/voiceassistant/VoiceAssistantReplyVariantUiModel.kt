/*
 * Describes one voice assistant reply option, with itemId as its Identifiable key.
 */
package ui.voiceassistant

import app.list.diff.Identifiable

data class VoiceAssistantReplyVariantUiModel(
  val text: String,
  val position: Int,
  val type: String,
  val isEnable: Boolean,
  override val itemId: String
) : Identifiable
