package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import themeswitch2.ThemeSwitchComponent;
import themeswitch2.ThemeSwitchBinderProvider;

/**
 * Component surface of the theme switch dialog: its builder's component and the entry point its fragment reads.
 */
abstract public class ThemeSwitchComponentBase implements GeneratedComponent, ThemeSwitchComponent, ThemeSwitchBinderProvider {
}
