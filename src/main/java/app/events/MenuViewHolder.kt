package app.events

import androidx.core.view.isVisible
import app.binding.MainLayoutBinding
import app.di2.ResourceIds
import app.social.SocialNetwork
import provider.BindingProvider
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class MenuViewHolder(
    binding: BindingProvider<MainLayoutBinding>
) : BaseMviView<MainLayoutBinding, Model, UiEvent>(binding), MviView {

    override fun render(binding: MainLayoutBinding, model: Model) {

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
            toolbar.titleText.text = context.getString(ResourceIds.menu)
            toolbar.backButton.setOnClickListener { emitEvent(UiEvent.BackClicked) }

            menu.miFentaRa.setOnClickListener { emitEvent(UiEvent.FentaRaClicked) }
            menu.miClubSpar.setOnClickListener { emitEvent(UiEvent.ClubSparClicked) }
            menu.miShops.setOnClickListener { emitEvent(UiEvent.ShopsClicked) }
            menu.miDeliveryDetails.setOnClickListener { emitEvent(UiEvent.DeliveryDetailsClicked) }
            menu.miLegalInformation.setOnClickListener { emitEvent(UiEvent.LegalInformationClicked) }
            menu.miGiftCard.setOnClickListener { emitEvent(UiEvent.GiftCardClicked) }
            menu.miPartners.setOnClickListener { emitEvent(UiEvent.PartnersClicked) }
            menu.shareMi.setOnClickListener { emitEvent(UiEvent.ShareClicked(context.getString(ResourceIds.other_share_description))) }
            menu.miRate.setOnClickListener { emitEvent(UiEvent.RateClicked) }
            menu.miEcheck.setOnClickListener { emitEvent(UiEvent.EcheckClicked) }
            menu.miCareer.setOnClickListener { emitEvent(UiEvent.CareerClicked) }
            menu.miPartnership.setOnClickListener { emitEvent(UiEvent.PartnershipClicked) }
            menu.miChat.setOnClickListener { emitEvent(UiEvent.ChatClicked) }

            bindSocialButtons(this)
        }
    }

    private fun bindSocialButtons(binding: MainLayoutBinding) = with(binding) {
        socialMedia.ibVkontakte.setOnClickListener { emitEvent(UiEvent.SocialMediaClicked(SocialNetwork.VK)) }
        socialMedia.ibYoutube.setOnClickListener { emitEvent(UiEvent.SocialMediaClicked(SocialNetwork.YOUTUBE)) }
        socialMedia.ibYandexDzen.setOnClickListener { emitEvent(UiEvent.SocialMediaClicked(SocialNetwork.YANDEX_DZEN)) }
        socialMedia.ibTelegram.setOnClickListener { emitEvent(UiEvent.SocialMediaClicked(SocialNetwork.TELEGRAM)) }
    }
}
