/*
 * Builds a StoryFrameView under a Material theme and shows three frames that differ only in their
 * action, reading the action button after each. The click callback records the action and the
 * frame id, so pressing the button on the first frame checks what the view hands on. A blank link
 * and a missing action should both hide the button.
 */
package ru.caldefen.presentation.screen.storyview

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import com.redmadrobot.stories.models.StoryFrame
import com.redmadrobot.stories.models.StoryFrameAction
import com.redmadrobot.stories.models.StoryFrameContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storyframe.FrameEffect
import storyframe.FrameTheme
import storyframe.FrameType
import storyframe.TextPosition

/**
 * A story frame shows its button only for an action with a link; pressing it hands the action and
 * the frame id to the story screen.
 */
@RunWith(RobolectricTestRunner::class)
class StoryFrameViewTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /**
     * A video frame with an empty url; only the id and the action vary, and the content arguments
     * are positional.
     */
    private fun frame(id: String, action: StoryFrameAction?) = StoryFrame(
        id = id,
        url = "",
        frameType = FrameType.Video,
        content = StoryFrameContent(
            FrameTheme.LIGHT, FrameEffect.NONE, TextPosition.BOTTOM, "#FFFFFF", "text", null, emptyList(), action, null
        ),
    )

    @Test
    fun buttonOnlyForActionWithLinkAndPressHandsActionOn() {
        val view = StoryFrameView(context)
        val pressed = mutableListOf<Pair<StoryFrameAction, String>>()
        // Each press adds the action paired with the id of the frame being shown.
        view.onActionCLick = { action, frameId -> pressed += action to frameId }
        // Found by the id from ViewIds; !! fails if the view has no such button.
        val button = view.findViewById<Button>(app.di2.ViewIds.btnAction)!!
        val action = StoryFrameAction(title = "Open", navlink = "catalog", reference = "42")

        // An action with a link shows the button with the action's title.
        view.showFrame(frame("f1", action))
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Open", button.text.toString())
        button.performClick()
        // One press on frame "f1" hands on the same action together with "f1".
        assertEquals(listOf(action to "f1"), pressed)

        // A blank navlink hides the button, the same result as a null action on the next frame.
        view.showFrame(frame("f2", action.copy(navlink = "")))
        assertEquals(View.GONE, button.visibility)
        view.showFrame(frame("f3", null))
        assertEquals(View.GONE, button.visibility)
    }
}
