/*
 * Builds the delegate that draws one notification row and reports clicks by adapter position.
 * Click handlers are attached once when a holder is created, and bind refills every field on each
 * rebind. Both the row and its copy area call the same position callback, and the copy area also
 * plays an animation.
 */
package app.promos.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.NotificationItemBinding
import notifications2.NotificationUiModel
import resources.R

fun createPromoDelegate(clickListener: (Int) -> Unit) =
    adapterDelegateViewBinding<NotificationUiModel, NotificationUiModel, NotificationItemBinding>(
        { layoutInflater: LayoutInflater, root: ViewGroup ->
            NotificationItemBinding.inflate(layoutInflater, root, false)
        },
        { item: NotificationUiModel, _, _ -> item is NotificationUiModel },
        { viewGroup: ViewGroup ->
            LayoutInflater.from(
                viewGroup.context
            )
        }
    ) {
        itemView.setOnClickListener {
            onItemClicked(clickListener, it)
        }
        binding.copyPromoCodeLayout.setOnClickListener {
            onCopyClicked(clickListener, it)
        }
        bind {
            binding.tvTitle.text =
                item.title.takeIf(String::isNotEmpty) ?: context.getString(R.string.title_notification)
            binding.ivActiveStatus.isVisible = item.isActive
            binding.tvDateTime.text = item.dateFrom
            binding.tvBody.text = item.body
            // Hides the body view when the body text is empty.
            binding.tvBody.isVisible = item.body.isNotEmpty()
            binding.tvBody.isVisible = item.body.isNotEmpty()
            binding.copyPromoCodeLayout.isVisible = item.isCopyButtonVisible
        }
    }

/**
 * Reads the position at click time, so a row that moved after binding reports its current index.
 */
private fun AdapterDelegateViewBindingViewHolder<NotificationUiModel, NotificationItemBinding>.onItemClicked(
    clickListener: (Int) -> Unit,
    it: View
) {
    // RecyclerView gives NO_POSITION when the holder's position is not known, such as after its
    // item is removed, and the click is then ignored.
    if (this.adapterPosition != RecyclerView.NO_POSITION) {
        clickListener(this.adapterPosition)
    }
}

private fun AdapterDelegateViewBindingViewHolder<NotificationUiModel, NotificationItemBinding>.onCopyClicked(
    clickListener: (Int) -> Unit,
    it: View
) {
    if (this.adapterPosition != RecyclerView.NO_POSITION) {
        clickListener(this.adapterPosition)
        // Plays only when a valid position was passed to the callback.
        binding.ivCopyPromoCode.animationView.playAnimation()
    }
}
