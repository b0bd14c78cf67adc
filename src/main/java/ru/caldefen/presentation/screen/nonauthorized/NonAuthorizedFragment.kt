package ru.caldefen.presentation.screen.nonauthorized

import androidx.fragment.app.viewModels
import arguments.getInitialArgs
import arguments.setInitialArgs
import databinding.FragmentNonAuthorizedBinding
import injection.ComponentFactory
import javax.inject.Inject
import nonauthorized.ComponentBuilder
import nonauthorized.NonAuthorizedEntryPoint
import nonauthorized.NonAuthorizedViewImpl
import nonauthorized.NonAuthorizedViewModel
import app.di2.LayoutIds
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.mvi.MviViewModel
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import viewbinding.fragmentViewBinding

/**
 * Screen shown without a session; its dependencies are built from the payload passed through the
 * fragment arguments.
 */
class NonAuthorizedFragment : Hilt_NonAuthorizedFragment(LayoutIds.fragment_non_authorized) {

    companion object {
        /**
         * The payload is stored in the arguments so it survives recreation and can be read back
         * when the view model is first created.
         */
        fun newInstance(payload: NonAuthorizedPayload): NonAuthorizedFragment =
            NonAuthorizedFragment().setInitialArgs(payload)
    }

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    // The view model provider comes from the component built for this screen's payload
    override val viewModel: MviViewModel<Any> by viewModels<NonAuthorizedViewModel> {
        // The lambda runs only when no view model exists yet, so the component is built once per
        // view model lifetime, not on every recreation.
        val component = ComponentFactory.get(
            componentBuilder.payload(getInitialArgs()).build(),
            NonAuthorizedEntryPoint::class.java
        )
        ViewModelFactory(component.provider)
    }

    override val viewImpl by viewProperty { NonAuthorizedViewImpl(::binding) }

    private val binding by fragmentViewBinding(FragmentNonAuthorizedBinding::bind)

}
