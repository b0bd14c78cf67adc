package ru.caldefen.presentation.screen.brinera

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import faq.ui.QuestionItemBrineRaUiModel
import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.databinding.FragmentBrineRaBinding
import ru.caldefen.domain.model.payload.banner.BrineRaPayload
import ru.caldefen.presentation.model.AddProductParams

class BrineRaFragment {

    class ViewModelFactory(
        private val f: BrineRaFragment,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(
            modelClass: Class<T>,
        ): T {
            val factory = f.getAssistedFactory()
            // requireArguments throws if the fragment has no arguments bundle at all, while a
            // bundle lacking "payload" falls back to a default BrineRaPayload.
            val arguments = f.requireArguments()
                .getParcelable<BrineRaPayload>("payload")
            // modelClass is ignored, so the cast holds only when this factory is asked for the
            // type the assisted factory builds.
            @Suppress("UNCHECKED_CAST")
            return factory.createViewModel(
                arguments ?: BrineRaPayload(),
                f.analyticsOf()
            ) as T
        }
    }

    private class UiLabelHandler(
        private val f: BrineRaFragment,
    ) : Function1<BrineRaView.UiLabel, Unit> {
        override fun invoke(label: BrineRaView.UiLabel) {
            f.handleUiLabel(label)
        }
    }

    class DefaultExtrasProvider(
        private val c: Function0<CreationExtras>?,
        private val l: Lazy<ViewModelStoreOwner>,
    ) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            // Caller-supplied extras take precedence; only when none are given does this fall back
            // to the owner's default extras, and then to Empty when the owner has no default
            // factory.
            c?.invoke()?.let { return it }
            val owner = l.value
            return (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

    class ViewModelStoreProvider(
        private val o: Lazy<ViewModelStoreOwner>,
    ) : Function0<ViewModelStore> {
        /**
         * The owner is resolved on each call, not at construction, so it is looked up only when a
         * store is first needed.
         */
        override fun invoke(): ViewModelStore =
            o.value.viewModelStore
    }

    class LifecycleRepeatCoroutine(
        private val f: Fragment,
        private val s: Lifecycle.State,
        private val sb: BrineRaFragment,
    ) {
        suspend fun collectStates() {
            // Collection starts each time the view lifecycle reaches s and is cancelled when it
            // drops below, so no state reaches a destroyed view; viewLifecycleOwner throws if no
            // view exists yet.
            f.viewLifecycleOwner.lifecycle.repeatOnLifecycle(s) {
                sb.getViewModel().stateFlow()
                    .collect(StateCollector(sb))
            }

        }
    }

    private class StateCollector(
        private val f: BrineRaFragment,
    ) : FlowCollector<BrineRaView.Model> {
        override suspend fun emit(state: BrineRaView.Model) {
            f.handleState(state)
        }
    }

    class OwnerProvider(
        private val o: Function0<ViewModelStoreOwner>,
    ) : Function0<ViewModelStoreOwner> by o

    class FragmentProvider(
        private val f: Fragment,
    ) : Function0<Fragment> {
        override fun invoke(): Fragment = f
    }

    private class AddProductAction(
        private val shouldAdd: Boolean,
        private val f: BrineRaFragment,
        private val pa: AddProductParams,
    ) : Function0<Unit> {
        override fun invoke() {
            // With shouldAdd false nothing is dispatched.
            if (shouldAdd) {
                f.getViewModel().dispatch(
                    ScreenEvent.BuyProduct(pa)
                )
            }
        }
    }

    private object BindingInflater : Function1<View, FragmentBrineRaBinding> {
        override fun invoke(view: View): FragmentBrineRaBinding =
            FragmentBrineRaBinding.bind(view)
    }

    private class QuestionClickHandler(
        private val f: BrineRaFragment,
    ) : Function2<String, QuestionItemBrineRaUiModel, Unit> {
        override fun invoke(
            itemId: String,
            question: QuestionItemBrineRaUiModel,
        ) {
            f.getViewModel()
                .dispatch(
                    ScreenEvent.QuestionClicked(
                        itemId,
                        question
                    )
                )
        }
    }

    private object PermissionResultCallback
        : Function1<Map<String, Boolean>, Unit> {
        override fun invoke(
            p: Map<String, Boolean>,
        ) {
            // The result is ignored.
        }
    }

}
