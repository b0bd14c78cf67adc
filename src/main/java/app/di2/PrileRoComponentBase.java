package app.di2;

import ru.caldefen.presentation.screen.talravia.PrileRoComponent;
import ru.caldefen.presentation.screen.talravia.PrileRoEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class PrileRoComponentBase implements GeneratedComponent, PrileRoComponent, PrileRoEntryPoint {
}
