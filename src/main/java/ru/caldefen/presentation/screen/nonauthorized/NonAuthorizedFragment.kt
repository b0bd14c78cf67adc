/*
 * Shows the non-authorized screen using the payload given to newInstance, which is kept in the
 * fragment arguments and read back when the view model is first requested. At that point the
 * injected builder makes a component for the payload, the binder is taken from it through an entry
 * point, and that binder backs the view model factory. The view impl reads the layout's view
 * binding.
 */
package ru.caldefen.presentation.screen.nonauthorized

import androidx.fragment.app.viewModels
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import app.binding.LoginDialogBinding as FragmentNonAuthorizedBinding
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.inject.nonauthorized.NonAuthorizedComponentBuilder as ComponentBuilder
import app.inject.nonauthorized.NonAuthorizedDependencies as NonAuthorizedEntryPoint
import app.inject.nonauthorized.NonAuthorizedView as NonAuthorizedViewImpl
import app.inject.nonauthorized.NonAuthorizedBinder as NonAuthorizedViewModel
import app.di2.LayoutIds
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.mvi.MviViewModel
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ui.binding.fragmentViewBinding

class NonAuthorizedFragment : Hilt_NonAuthorizedFragment<NonAuthorizedViewImpl>(LayoutIds.fragment_non_authorized) {

    companion object {
        /**
         * The payload goes into the fragment arguments rather than a field, so getInitialArgs can
         * read it when the view model is created lazily.
         */
        fun newInstance(payload: NonAuthorizedPayload): NonAuthorizedFragment =
            NonAuthorizedFragment().setInitialArgs(payload)
    }

    /**
     * Filled in by Hilt injection; the viewModel lambda reads it, so the view model must not be
     * requested before injection has run.
     */
    @Inject
    lateinit var componentBuilder: ComponentBuilder

    // The view model provider comes from the component built for this screen's payload
    override val viewModel: MviViewModel<NonAuthorizedViewImpl> by viewModels<NonAuthorizedViewModel> {
        val component = EntryPoints.get(
            componentBuilder.withPayload(getInitialArgs()).build(),
            NonAuthorizedEntryPoint::class.java
        )
        ViewModelFactory(component.binder)
    }

    /**
     * The view impl gets a reference to the binding property, not its value, so it reads the
     * binding only when it needs it.
     */
    override val viewImpl by viewProperty { NonAuthorizedViewImpl(::binding) }

    private val binding by fragmentViewBinding(FragmentNonAuthorizedBinding::bind)

}
