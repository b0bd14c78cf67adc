/*
 * Shows the profile screen and builds its view model through a Dagger component that receives the
 * fragment's router and the ProfileScreenPayload stored by newInstance. Once the view is created,
 * it collects the view model's viewState and turns each UiEffect into an error, an email
 * verification dialog or an embedded non-authorized screen. The view implementation receives a
 * reference to the binding property, so it reads the binding only when it needs it.
 */
package ru.caldefen.presentation.screen.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.ProfileMenuBinding as FragmentProfileBinding
import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.LayoutIds
import app.state.ComponentProvider
import app.state.ProfileComponentBuilder
import app.state.ProfileBinder
import app.state.ProfileViewImpl
import app.state.UiEffect
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import ui.binding.fragmentViewBinding
import javax.inject.Inject
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogArgs
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProfileScreenPayload
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.emailverify.EmailVerifyDialogFragment
import ru.caldefen.presentation.screen.nonauthorized.NonAuthorizedFragment

class ProfileFragment : Hilt_ProfileFragment<ProfileViewImpl>(LayoutIds.fragment_profile) {

    @Inject lateinit var componentBuilder: ProfileComponentBuilder

    @Inject lateinit var stringHelper: PriceTextFormatter

    override val viewModel: ProfileBinder by ViewModelLazy(
        ProfileBinder::class,
        { viewModelStore },
        {
            // Runs on the first access to viewModel, so componentBuilder must already be injected
            // by then. The cast fails if the initial arguments are not a ProfileScreenPayload.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.setRouter(router)
                        .setPayload(getInitialArgs() as ProfileScreenPayload)
                        .build(),
                    ComponentProvider::class.java
                ).provideComponent()
            )
        }
    )

    override val viewImpl: ProfileViewImpl by viewProperty {
        ProfileViewImpl(stringHelper, ::binding)
    }

    private val binding: FragmentProfileBinding by fragmentViewBinding(ProfileMenuBindingMapper)

    companion object {
        // Stores the payload as initial arguments, which the view model factory later reads back.
        fun newInstance(payload: ProfileScreenPayload): ProfileFragment {
            return ProfileFragment().setInitialArgs(payload)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEffects()
    }

    private fun observeEffects() {
        // Called from onViewCreated, so effects are handled only while a view exists and
        // showNonAuthorized can reach the binding's container.
        observeInFragment(viewModel.viewState) { label ->
            when (label) {
                is UiEffect.ShowError -> showError(label.error)
                is UiEffect.ShowEmailVerifyDialog -> {
                    showEmailVerifyDialog(label.message)
                }

                is UiEffect.Hidden -> showNonAuthorized()
            }
        }
    }

    /**
     * The dialog goes through childFragmentManager, so it belongs to this fragment rather than to
     * the activity.
     */
    private fun showEmailVerifyDialog(email: String) {
        EmailVerifyDialogFragment.newInstance(
            EmailVerifyDialogArgs(
                email = email,
            )
        ).showDialog(childFragmentManager)
    }

    private fun showNonAuthorized() {
        // The tag lookup means that repeated Hidden effects add the NonAuthorizedFragment only
        // once. The fragment is placed in the binding's nonAuthorizedContainer, which is inside
        // this fragment's view.
        childFragmentManager.findFragmentByTag("non_auth_fragment") ?: childFragmentManager
            .beginTransaction()
            .add(
                binding.nonAuthorizedContainer.id,
                NonAuthorizedFragment.newInstance(
                    NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.PROFILE)
                ),
                "non_auth_fragment"
            )
            .commit()
    }
}
