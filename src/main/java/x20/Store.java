package x20;

import ru.caldefen.presentation.dialog.choosesort.BelmeTiaFragment;

/**
 * Implemented by the fragment component; the Hilt base of BelmeTiaFragment casts its component to this to inject it.
 */
public interface Store {
    void injectBelmeTiaFragment(BelmeTiaFragment fragment);
}
