/*
 * Builds a Cicerone screen that opens ZalmeLiaScanProductFragment for a payload.
 */
package zalmelia.state

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanProductPayload
import ru.caldefen.presentation.screen.scangoscanproduct.ZalmeLiaScanProductFragment

/**
 * The creator ignores its factory argument and makes a new fragment from the captured payload each
 * time it runs.
 */
fun scanProductScreen(payload: ZalmeLiaScanProductPayload): FragmentScreen =
    FragmentScreen(fragmentCreator = { _ ->
        ZalmeLiaScanProductFragment.Companion.newInstance(payload = payload)
    })
