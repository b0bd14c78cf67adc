package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.choosesort2.BelmeTia;
import app.choosesort2.ChooseSortBinderFactory;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class ChooseSortComponentBase implements GeneratedComponent, BelmeTia, ChooseSortBinderFactory {
}
