package checkout;

import ru.caldefen.presentation.screen.editcomment.EditCommentFragment;

/**
 * Implemented by the generated component; injects the members of EditCommentFragment.
 */
public interface EditCommentFragmentInjector {
    void inject(EditCommentFragment fragment);
}
