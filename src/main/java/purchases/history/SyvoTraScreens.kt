/*
 * Wraps SyvoTraFragment.newInstance in a FragmentScreen; args fall back to SyvoTraArgs() when
 * omitted.
 */
package purchases.history

import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs
import ru.caldefen.presentation.screen.syvoTra.SyvoTraFragment
import app.navigation3.FragmentScreen

fun screen(
	args: SyvoTraArgs = SyvoTraArgs()
): FragmentScreen = FragmentScreen.create { SyvoTraFragment.newInstance(args) }
