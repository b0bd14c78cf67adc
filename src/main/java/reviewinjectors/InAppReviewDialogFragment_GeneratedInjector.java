package reviewinjectors;

import ru.caldefen.presentation.screen.review.InAppReviewDialogFragment;

/**
 * Injects the members of InAppReviewDialogFragment; the fragment's Hilt_ base casts its generated component to this.
 */
public interface InAppReviewDialogFragment_GeneratedInjector {
    void inject(InAppReviewDialogFragment fragment);
}
