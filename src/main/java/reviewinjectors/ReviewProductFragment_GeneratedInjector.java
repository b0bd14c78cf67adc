package reviewinjectors;

import ru.caldefen.presentation.screen.review.ReviewProductFragment;

/**
 * Injects the members of ReviewProductFragment; the fragment's Hilt_ base casts its generated component to this.
 */
public interface ReviewProductFragment_GeneratedInjector {
    void inject(ReviewProductFragment fragment);
}
