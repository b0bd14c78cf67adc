package matrixinjection;

import ru.caldefen.presentation.screen.scangoscanmatrix.ZalmeLiaScanMatrixFragment;

/**
 * Injects the scan-and-go marking code scan screen; the Hilt component that holds the screen implements it.
 */
public interface ZalmeLiaMatrixComponent {
    void injectZalmeLiaScanMatrixFragment(ZalmeLiaScanMatrixFragment fragment);
}
