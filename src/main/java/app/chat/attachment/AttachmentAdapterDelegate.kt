/*
 * Renders sent image messages in a chat list through a view-binding adapter delegate.
 * createAttachmentDelegate supplies an inflater, a type check and AttachmentBinder. For each
 * created holder, the binder sets a click listener and registers StatusIconUpdater as the bind
 * block. Each bind starts a Glide load of the item's URL with the cancel action shown.
 * ImageLoadListener then shows the image on success, or shows resend on failure, and resend
 * restarts that same request. The time text and status icon are refreshed from the current item on
 * every bind.
 */
package app.chat.attachment

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ChatMessageSenderImgBinding
import app.chat2.ChatUiModel
import app.chat2.MessageStatus
import app.chat2.UserMessageImgUiModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import app.di2.TutorialIconRes
import com.bumptech.glide.load.DataSource as DataOrigin
import com.bumptech.glide.request.target.Target as LoadTarget
import app.ui.loadResourceWithFade

object AttachmentAdapterDelegate {

    @JvmStatic
    fun createAttachmentDelegate(
        openFullSizeImageCallback: (messageIndex: Int) -> Unit
    ): AdapterDelegate<List<ChatUiModel>> {
        // One binder is created per delegate, so every holder made by this delegate shares the
        // same callback.
        val binder = AttachmentBinder(openFullSizeImageCallback)

        // The arguments are, in order: the binding inflater, the view-type check (item, list,
        // position), the layout-inflater factory, and the init block run once per created
        // ViewHolder. Only UserMessageImgUiModel items are accepted, so every bound item here is
        // an image message.
        return adapterDelegateViewBinding<UserMessageImgUiModel, ChatUiModel, ChatMessageSenderImgBinding>(
            AttachmentBindingInflater,
            { item, _, _ -> item is UserMessageImgUiModel },
            ParentInflater,
            binder::bind,
        )
    }

    private object AttachmentBindingInflater : (LayoutInflater,ViewGroup) -> ChatMessageSenderImgBinding {
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ChatMessageSenderImgBinding {
            // attachToRoot is false because RecyclerView attaches the item view itself when it
            // lays the holder out.
            return ChatMessageSenderImgBinding.inflate(layoutInflater,root,false)
        }
    }

    private object ParentInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }

    private class AttachmentBinder(
        private val openFullSizeImageCallback : (messageIndex: Int) -> Unit
    ) {
        /**
         * This runs once when a holder is created, not on every bind. The click listener therefore
         * reads the position at click time rather than capturing an item, and it stays correct
         * after the holder is rebound to other rows.
         */
        fun bind(scope: AdapterBindingScope<UserMessageImgUiModel, ChatMessageSenderImgBinding>) {
            scope.binding.attachmentImage.setOnClickListener {
                onAttachmentClick(scope, openFullSizeImageCallback, it)
            }

            val imageLoadListener = ImageLoadListener(scope)
            scope.bind(StatusIconUpdater(scope,imageLoadListener))
        }

        companion object{

            private fun onAttachmentClick(
                bindingContext: AdapterBindingScope<UserMessageImgUiModel, ChatMessageSenderImgBinding>,
                openFullSizeImageCallback : (messageIndex: Int) -> Unit,
                view: android.view.View
            ) {
                // -1 means the holder is not bound to an adapter position
                if (bindingContext.bindingAdapterPosition != -1) {
                    // The index passed on is the holder's current adapter position, not an id
                    // stored in the item.
                    openFullSizeImageCallback.invoke(bindingContext.bindingAdapterPosition)

                }
            }

            private fun clearActions(scope: AdapterBindingScope<UserMessageImgUiModel,ChatMessageSenderImgBinding>){
                scope.binding.run {
                    cancelGroup.visibility = View.GONE
                    resendGroup.visibility = View.GONE
                }
            }

            private fun showCancelAction(scope: AdapterBindingScope<UserMessageImgUiModel,ChatMessageSenderImgBinding>){
                scope.binding.run {
                    cancelGroup.visibility = View.VISIBLE
                    resendGroup.visibility = View.GONE
                }
            }

            private fun showImageDrawable(
                scope: AdapterBindingScope<UserMessageImgUiModel,ChatMessageSenderImgBinding>,
                drawable: Drawable?
            ){
                scope.binding.run {
                    attachmentImage.visibility = View.VISIBLE
                    attachmentImage.isClickable = true
                    attachmentImage.setImageDrawable(drawable)
                }
            }

            private fun showResendAction(scope: AdapterBindingScope<UserMessageImgUiModel, ChatMessageSenderImgBinding>) {
                scope.binding.run {
                    cancelGroup.visibility = View.GONE
                    resendGroup.visibility = View.VISIBLE
                }
            }

            /**
             * The view is made unclickable and cancel is shown before loading, and both stay that
             * way until onResourceReady calls showImageDrawable. With an empty URL no request is
             * made, so neither listener callback runs and the cancel state remains.
             */
            private fun loadImage(
                scope: AdapterBindingScope<UserMessageImgUiModel, ChatMessageSenderImgBinding>,
                requestListener: RequestListener<Drawable>,
                image: String
            ) {
                scope.binding.attachmentImage.isClickable = false
                showCancelAction(scope)
                if (image.isNotEmpty()) {
                    Glide
                        .with(scope.binding.root)
                        .load(image)
                        .listener(requestListener)
                        .into(scope.binding.attachmentImage)
                }
            }

            fun resetActions(scope: AdapterBindingScope<UserMessageImgUiModel, ChatMessageSenderImgBinding>){
                clearActions(scope)
            }

            fun showResend(scope: AdapterBindingScope<UserMessageImgUiModel, ChatMessageSenderImgBinding>){
                showResendAction(scope)
            }

            fun showCancel(scope: AdapterBindingScope<UserMessageImgUiModel, ChatMessageSenderImgBinding>){
                showCancelAction(scope)
            }

            fun showImage(
                scope: AdapterBindingScope<UserMessageImgUiModel, ChatMessageSenderImgBinding>,
                drawable: Drawable?
            ){
                showImageDrawable(scope,drawable)
            }

            fun bindImage(
                scope: AdapterBindingScope<UserMessageImgUiModel, ChatMessageSenderImgBinding>,
                requestListener: RequestListener<Drawable>,
                image: String
            ) {
                loadImage(scope,requestListener,image)
            }
        }


        /**
         * One listener is created per holder and reused for every load started from its binds.
         */
        private class ImageLoadListener(
            private val scope: AdapterBindingScope<UserMessageImgUiModel,ChatMessageSenderImgBinding>,
        ) : RequestListener<Drawable> {

            /**
             * Failure switches the row to the resend action and wires the resend button to restart
             * this target's request. Returning true tells Glide the failure is handled, so the
             * target's own error handling is not applied.
             */
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: LoadTarget<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                showResend(scope)
                // The resend listener is set again on each failure, so it always refers to the
                // target from the most recent failed load.
                scope.binding.resendImage.setOnClickListener {
                    onRetryClick(target, scope,it )

                }
                return true
            }

            /**
             * Returning true stops Glide from putting the drawable into the view itself. showImage
             * does that instead, and it also hides both action groups and restores clickability.
             */
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: LoadTarget<Drawable>?,
                dataSource: DataOrigin?,
                isFirstResource: Boolean
            ): Boolean {
                resetActions(scope)
                showImage(scope,resource)
                return true
            }

            companion object{
                /**
                 * Cancel is shown again before retrying. If target.request is null, the safe call
                 * yields null, null == false is false, and nothing is restarted. The request is
                 * also left alone if it reports running.
                 */
                private fun onRetryClick(
                    target: LoadTarget<Drawable>,
                    bindingContext: AdapterBindingScope<UserMessageImgUiModel, ChatMessageSenderImgBinding>,
                    view: android.view.View
                ) {
                    showCancel(bindingContext)
                    // restart the failed request unless it is already running
                    if (target.request?.isRunning == false) {
                        target.request?.begin()
                    }
                }
            }

        }

        /**
         * This is the bind block invoked on each onBindViewHolder. The payload list is ignored, so
         * even a partial update reloads the image and resets the actions.
         */
        private class StatusIconUpdater(
            private val scope: AdapterBindingScope<UserMessageImgUiModel,ChatMessageSenderImgBinding>,
            private val requestListener: RequestListener<Drawable>,
        ) : (List<Any?>) -> Unit{
            override fun invoke(p1: List<Any?>) {
                updateStatus(p1)
            }

            private fun updateStatus(it: List<*>) {
                bindImage(
                    scope = scope,
                    requestListener = requestListener,
                    image = scope.item.imageAttachment.url
                )
                // The time text is set from the item's preformatted messageDate string as is.
                scope.binding.timeText.text = scope.item.messageDate
                // SENDING, SENT and READ each map to one icon. Any other status leaves whatever
                // icon the recycled view last showed.
                when (scope.item.messageStatus) {
                    MessageStatus.SENDING -> {
                        scope.binding.statusIcon.loadResourceWithFade(TutorialIconRes.ic_check_rounded)
                    }
                    MessageStatus.SENT -> {
                        scope.binding.statusIcon.loadResourceWithFade(TutorialIconRes.ic_message_sent)
                    }
                    MessageStatus.READ -> {
                        scope.binding.statusIcon.loadResourceWithFade(TutorialIconRes.ic_message_read)
                    }
                    else -> {}
                }
            }
        }
    }

}
