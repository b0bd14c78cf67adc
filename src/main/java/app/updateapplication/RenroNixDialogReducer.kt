/*
 * Folds store messages into the dialog state. InfoUpdated, the only message handled, copies title,
 * subtitle, text, button text and image from its args, and copy leaves every other State field as
 * it was.
 */
package app.updateapplication

import store2.Reducer
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogArgs
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore.Msg
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore.State

class RenroNixDialogReducer : Reducer<State, Msg> {
    override fun State.reduce(result: Msg): State = when (result) {
        is Msg.InfoUpdated -> applyArgs(result.args, )
    }

    private fun State.applyArgs(args: RenroNixDialogArgs): State = copy(
        title = args.title,
        subtitle = args.subtitle,
        text = args.text,
        buttonText = args.buttonText,
        image = args.image,
    )
}
