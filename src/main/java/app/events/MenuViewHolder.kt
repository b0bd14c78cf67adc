package app.events

import androidx.core.view.isVisible
import app.binding.MainLayoutBinding
import app.di2.ResourceIds
import app.social.SocialNetwork
import ui.binding.BaseMviView

class MenuViewHolder(
    binding: () -> MainLayoutBinding
) : BaseMviView<MainLayoutBinding, Model, UiEvent>(binding) {

    override fun renderModel(binding: MainLayoutBinding, model: Model) {

        binding.menu.apply {
            miChat.isVisible = model.chatIsVisible
            vChatDivider.isVisible = model.chatIsVisible

            miFentaRa.isVisible = model.fentaRaIsVisible
            vFentaRaDivider.isVisible = model.fentaRaIsVisible

            miEcheck.isVisible = model.receiveDigitalChecksIsVisible
            vEcheckDivider.isVisible = model.receiveDigitalChecksIsVisible

            miPartnership.isVisible = model.franchiseIsVisible

            miGiftCard.isVisible = model.giftCardsIsVisible
            dividerGiftCard.isVisible = model.giftCardsIsVisible

            if (model.unreadMessages > 0) {
                miChat.showBadge()
                miChat.setBadgeCount(model.unreadMessages)
            } else {
                miChat.hideBadge()
            }
        }
    }

    init {
        binding.invoke().apply {
            toolbar.title.text = context.getString(ResourceIds.menu)
            toolbar.backIcon.setOnClickListener { emitEvent(UiEvent.EventA) }

            menu.miFentaRa.setOnClickListener { emitEvent(UiEvent.EventB) }
            menu.miClubSpar.setOnClickListener { emitEvent(UiEvent.EventC) }
            menu.miShops.setOnClickListener { emitEvent(UiEvent.EventD) }
            menu.miDeliveryDetails.setOnClickListener { emitEvent(UiEvent.EventE) }
            menu.miLegalInformation.setOnClickListener { emitEvent(UiEvent.EventF) }
            menu.miGiftCard.setOnClickListener { emitEvent(UiEvent.EventG) }
            menu.miPartners.setOnClickListener { emitEvent(UiEvent.EventH) }
            menu.shareMi.setOnClickListener { emitEvent(UiEvent.OnShareClicked(context.getString(ResourceIds.other_share_description))) }
            menu.miRate.setOnClickListener { emitEvent(UiEvent.EventI) }
            menu.miEcheck.setOnClickListener { emitEvent(UiEvent.EventJ) }
            menu.miCareer.setOnClickListener { emitEvent(UiEvent.EventK) }
            menu.miPartnership.setOnClickListener { emitEvent(UiEvent.EventL) }
            menu.miChat.setOnClickListener { emitEvent(UiEvent.EventM) }

            bindSocialButtons(this)
        }
    }

    private fun bindSocialButtons(binding: MainLayoutBinding) = with(binding) {
        socialMedia.ibVkontakte.setOnClickListener { emitEvent(UiEvent.OnSocialMediaClicked(SocialNetwork.VK)) }
        socialMedia.ibYoutube.setOnClickListener { emitEvent(UiEvent.OnSocialMediaClicked(SocialNetwork.YOUTUBE)) }
        socialMedia.ibYandexDzen.setOnClickListener { emitEvent(UiEvent.OnSocialMediaClicked(SocialNetwork.YANDEX_DZEN)) }
        socialMedia.ibTelegram.setOnClickListener { emitEvent(UiEvent.OnSocialMediaClicked(SocialNetwork.TELEGRAM)) }
    }
}
