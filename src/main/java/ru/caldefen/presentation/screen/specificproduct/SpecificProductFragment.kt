package ru.caldefen.presentation.screen.specificproduct

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.yadqdtsiqt_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.product.state.MeasureType
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.specificproduct.ProductScreenEvent
import app.specificproduct.ScreenEffect
import productscreen.SpecificProductState
import app.specificproduct.SpecificProductViewModel

class SpecificProductFragment {
    private class StateCollector(
        private val fragment: SpecificProductFragment
    ) : FlowCollector<SpecificProductState>, FunctionAdapter {
        override suspend fun emit(state: SpecificProductState) {
            return collectState(state)
        }

        // Two collectors are equal when they adapt the same function reference.
        override fun equals(other: Any?): Boolean {
            // Both type checks are needed: a collector from another source, lacking
            // FunctionAdapter, is never equal even if it wraps the same handler.
            return other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            // A new reference is built on each call, so equals and hashCode depend on the
            // reference's value equality (same receiver, owner and signature), not on identity.
            return AdaptedFunctionReference(2, fragment, SpecificProductFragment::class.java, "handleState", "handleState(Lru/caldefen/presentation/screen/specificproduct/SpecificProductView\$Model;)V", 4)
        }

        suspend fun collectState(state: SpecificProductState) {
            SpecificProductFragment.handleStateOf(fragment, state)
        }
    }

    private class TooltipReference(
        viewModel: Any?
    ) : FunctionReferenceImpl(1, viewModel, SpecificProductViewModel::class.java, "showTooltip", "showTooltip(Ljava/lang/String;)V", 0), Function1<String, Unit> {
        override fun invoke(p0: String) = showTooltip2(p0)

        fun showTooltip2(p0: String) {
            (receiver as SpecificProductViewModel).showTooltip(p0)
        }
    }

    private class UiLabelReference(fragment: Any?) :
        FunctionReferenceImpl(1, fragment, SpecificProductFragment::class.java, "handleUiLabel", "handleUiLabel(Lru/caldefen/presentation/screen/specificproduct/SpecificProductView\$UiLabel;)V", 0),
        Function1<ScreenEffect, Unit> {

        override fun invoke(p0: ScreenEffect) {
            handleUiLabel26(p0)
        }

        fun handleUiLabel26(label: ScreenEffect) {
            // The receiver must be a SpecificProductFragment. Any other receiver makes this cast
            // throw ClassCastException.
            SpecificProductFragment.dispatchEventOf(receiver as SpecificProductFragment, label)
        }
    }

    private class TextChangeLambda(private val fragment: SpecificProductFragment) : Lambda<Unit>(1), Function1<String, Unit> {
        override fun invoke(p1: String) {
            // Every text value, including an empty one, is forwarded as a photo-click event.
            fragment.viewModel.handleEvent(ProductScreenEvent.OnProductPhotoClick(p1))
        }
    }

    // Uses the producer's extras first, then the owner's default extras, else empty ones.
    class ViewModelInitializer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : Lambda<CreationExtras>(0), () -> CreationExtras {
        override fun invoke(): CreationExtras {
            val extras = extrasProducer?.invoke()
            if (extras != null) {
                return extras
            }
            // This is reached only when the producer is null or returns null. The lazy owner is
            // resolved here, so the owner is not created while a producer supplies extras.
            val storeOwner: ViewModelStoreOwner = yadqdtsiqt_2.iobyxmoadg(owner)
            // Owners without a default factory get CreationExtras.Empty, so the result is never
            // null.
            return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

    // Ignores clicks that come sooner than debounceDelayMs after the last accepted one.
    class DebouncedClickListener(
        private val lastClickTime: Ref.LongRef,
        private val debounceDelayMs: Long,
        private val fragment: SpecificProductFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // Elapsed realtime is monotonic and keeps counting through sleep, so wall-clock
            // changes cannot reopen or block the window. With a zero delay every click passes.
            if (now - lastClickTime.element < debounceDelayMs) return
            // The clock is read again rather than reusing now, so the window starts after the
            // check. The shared LongRef lets every listener built on it share one window.
            lastClickTime.element = SystemClock.elapsedRealtime()
            fragment.viewModel.submitOrderEdit()
        }
    }

    private class ApplyDoubleLambda(
        private val value: Boolean,
        private val fragment: SpecificProductFragment,
        private val quantity: Double?
    ) : Lambda<Unit>(0), () -> Unit {
        override fun invoke() {
            applyDouble()
        }

        fun applyDouble() {
            // When value is false nothing is sent. When it is true a null quantity throws
            // IllegalArgumentException instead of sending an empty buy event.
            if (value) {
                fragment.viewModel.handleEvent(
                    ProductScreenEvent.OnBuyProduct(requireNotNull(quantity))
                )
            }
        }

    }

    private class SetMeasureReference(fragment: Any?) :
        FunctionReferenceImpl(1, fragment, SpecificProductFragment::class.java, "setMeasure", "setMeasure(Lru/caldefen/domain/model/cartproduct/MeasureType;)V", 0),
        Function1<MeasureType, Unit> {

        override fun invoke(p0: MeasureType) {
            setMeasure2(p0)
        }

        fun setMeasure2(measureType: MeasureType) {
            SpecificProductFragment.setMeasureOf(receiver as SpecificProductFragment, measureType)
        }
    }
}
