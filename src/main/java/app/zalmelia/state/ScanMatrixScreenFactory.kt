package app.zalmelia.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import d1.wkgbmnqykc_2
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload
import ru.caldefen.presentation.screen.scangoscanmatrix.ZalmeLiaScanMatrixFragment

/**
 * fragmentFactory is accepted but not used; the fragment is always built through newInstance with
 * the payload.
 */
private fun createFragment(payload: ZalmeLiaScanMatrixPayload, fragmentFactory: FragmentFactory): Fragment {
    val fragment = ZalmeLiaScanMatrixFragment.newInstance(payload)
    return fragment
}

/**
 * The fragment is built lazily, only when the returned screen invokes the lambda.
 */
fun createScreen(payload: ZalmeLiaScanMatrixPayload): wkgbmnqykc_2 {
    return wkgbmnqykc_2 { fragmentFactory -> createFragment(payload, fragmentFactory) }
}
