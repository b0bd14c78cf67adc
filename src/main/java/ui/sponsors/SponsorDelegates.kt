package ui.sponsors

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SponsorBinding
import app.list.diff.Identifiable
import app.promotion.SponsorUiModel
import app.ui.loadImage
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

object SponsorDelegates {
    @JvmStatic
    fun createSponsorDelegate(
        onSponsorClick: ((Int) -> Unit)?,
    ): ppxfxbqfkf_2<List<Identifiable>> {

        return zoijcleaow_2(
            SponsorItemInflater(),
            { item, _, _ ->
                item is SponsorUiModel
            },
            fun iobyxmoadg_2<SponsorUiModel, SponsorBinding>.() {
                // With no callback the root is disabled, so it takes no clicks.
                wypolnanlu().root.isEnabled = onSponsorClick != null

                // Each listener keeps its own debounce state, one per item view.
                wypolnanlu().root.setOnClickListener(
                    DebouncedSponsorClickListener(this, onSponsorClick)
                )
                dsvhmnatus {
                    val item = kegysxyocb()

                    // A null or empty pic makes no load call, so ivLogo is not touched.
                    if (!item.pic.isNullOrEmpty()) {
                        wypolnanlu().ivLogo.loadImage(item.pic)
                    }
                }
            },
            ParentSponsorInflaterProvider()
        )
    }

    private class SponsorItemInflater : (LayoutInflater, ViewGroup) -> SponsorBinding {
        override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): SponsorBinding
                = SponsorBinding.inflate(layoutInflater, parent, false)
    }

    private class ParentSponsorInflaterProvider : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater
                = LayoutInflater.from(parent.context)
    }

    private class DebouncedSponsorClickListener(
        private val scope: iobyxmoadg_2<SponsorUiModel, SponsorBinding>,
        private val onClick: ((Int) -> Unit)?,
    ) : View.OnClickListener {

        /**
         * Example: clicks at 1000 and 1300 ms mean the second is dropped, and a click at 1500
         * passes. Dropped clicks do not move the window.
         */
        private val debounceIntervalMs = 400L
        /**
         * Starting at 0 lets the first click through unless elapsedRealtime is itself under 400.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            // elapsedRealtime is monotonic, so changes to the wall clock cannot open or close the
            // window.
            val now = SystemClock.elapsedRealtime()

            // Ignores clicks that come within the debounce interval of the previous one.
            if (now - lastClickTime < debounceIntervalMs) return

            lastClickTime = SystemClock.elapsedRealtime()

            // NO_POSITION is checked before the callback, so it never gets that value.
            if(scope.draadjrbmk() != RecyclerView.NO_POSITION) {
                onClick?.invoke(scope.draadjrbmk())
            }
        }

    }
}
