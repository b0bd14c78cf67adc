package scanamountpartialinjectors;

import ru.caldefen.presentation.screen.scanamountpartial.QuareFenProductPartialFragment;

/**
 * Injects the scan-and-go amount screen; the Hilt component that holds the screen implements it.
 */
public interface QuareFenProductPartialFragment_GeneratedInjector {
    void inject(QuareFenProductPartialFragment fragment);
}
