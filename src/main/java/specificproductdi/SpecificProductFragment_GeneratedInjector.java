package specificproductdi;

import ru.caldefen.presentation.screen.specificproduct.SpecificProductFragment;

/**
 * Injects the product screen; the Hilt component that holds the screen implements it.
 */
public interface SpecificProductFragment_GeneratedInjector {
    void inject(SpecificProductFragment fragment);
}
