/*
 * Builds adapter delegates for a HomeBlock list: HomeBlock.CardFilled items get a card showing
 * their bonuses with throttled clicks, and HomeBlock.CardStub items get a shimmer layout with
 * nothing bound.
 */
package app.adapter.delegates

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import app.binding.CaldefenCardBinding
import app.binding.ShimmerCardBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun cardDelegate(
    onCardClicked: () -> Unit
): AdapterDelegate<List<HomeBlock>> = adapterDelegateViewBinding<HomeBlock.CardFilled, HomeBlock, CaldefenCardBinding>(
    { layoutInflater, root -> CaldefenCardBinding.inflate(layoutInflater, root, false) }
) {
    // Set up once per created view holder, so each card view throttles its own clicks.
    var lastClickTime = 0L

    binding.root.setOnClickListener {
        // Ignore clicks that come within 400 ms of the previous one
        val now = SystemClock.elapsedRealtime()
        // Example: a click at 1000 ms and a tap at 1300 ms gives 300 < 400, so the tap is dropped
        // and lastClickTime stays 1000.
        if (now - lastClickTime < 400) return@setOnClickListener

        // Recorded before the position check, so a click on a detached holder still starts a new
        // 400 ms window.
        lastClickTime = SystemClock.elapsedRealtime()
        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
        onCardClicked()
    }

    bind {
        binding.card.setBalance(item.bonuses)
    }

}

fun placeholderDelegate(): AdapterDelegate<List<HomeBlock>> = adapterDelegateViewBinding<HomeBlock.CardStub, HomeBlock, ShimmerCardBinding>(
    { layoutInflater, root -> ShimmerCardBinding.inflate(layoutInflater, root, false) }
) { }
