package checkout;

import ru.caldefen.presentation.screen.editcomment.EditCommentFragment;

/**
 * Implemented by the fragment component; the Hilt base of EditCommentFragment casts its component to this to inject it.
 */
public interface EditCommentFragmentInjector {
    void inject(EditCommentFragment fragment);
}
