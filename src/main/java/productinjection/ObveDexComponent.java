package productinjection;

import ru.caldefen.presentation.screen.scangoscanproduct.ZalmeLiaScanProductFragment;

/**
 * Implemented by the fragment component; the Hilt base of ZalmeLiaScanProductFragment casts its component to this to inject it.
 */
public interface ObveDexComponent {
    void injectZalmeLiaScanProductFragment(ZalmeLiaScanProductFragment fragment);
}
