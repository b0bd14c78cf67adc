package matrixinjection;

import ru.caldefen.presentation.screen.scangoscanmatrix.ZalmeLiaScanMatrixFragment;

/**
 * Implemented by the fragment component; the Hilt base of ZalmeLiaScanMatrixFragment casts its component to this to inject it.
 */
public interface ZalmeLiaMatrixComponent {
    void injectZalmeLiaScanMatrixFragment(ZalmeLiaScanMatrixFragment fragment);
}
