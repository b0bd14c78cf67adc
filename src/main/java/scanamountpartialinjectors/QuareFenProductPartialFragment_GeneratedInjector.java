package scanamountpartialinjectors;

import ru.caldefen.presentation.screen.scanamountpartial.QuareFenProductPartialFragment;

/**
 * Implemented by the fragment component; the Hilt base of QuareFenProductPartialFragment casts its component to this to inject it.
 */
public interface QuareFenProductPartialFragment_GeneratedInjector {
    void inject(QuareFenProductPartialFragment fragment);
}
