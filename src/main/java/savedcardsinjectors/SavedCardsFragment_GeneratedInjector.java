package savedcardsinjectors;

import ru.caldefen.presentation.screen.savedcards.SavedCardsFragment;

/**
 * Injects the members of SavedCardsFragment; the fragment's Hilt_ base casts its generated component to this.
 */
public interface SavedCardsFragment_GeneratedInjector {
    void inject(SavedCardsFragment fragment);
}
