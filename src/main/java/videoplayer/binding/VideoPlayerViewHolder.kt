/*
 * Turns a tap on the close icon into a Click event; renderModel draws nothing for any model.
 */
package videoplayer.binding

import app.binding.VideoPlayerBinding
import ui.binding.BaseMviView

class VideoPlayerViewHolder(
    binding: () -> VideoPlayerBinding,
): BaseMviView<
    VideoPlayerBinding,
    VideoPlayerModel,
    VideoPlayerEvent
>(binding) {

    init {
        // binding() is called during construction, so the binding must already exist.
        binding().closeIcon.setOnClickListener {
            emitEvent(VideoPlayerEvent.Click)
        }
    }

    override fun renderModel(binding: VideoPlayerBinding, model: VideoPlayerModel) {
    }
}
