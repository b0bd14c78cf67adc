package themecomponent;

import ru.caldefen.presentation.dialog.themeswitch.ThemeSwitchDialogFragment;

/**
 * The component Hilt_ThemeSwitchDialogFragment casts to before injecting the dialog.
 */
public interface ThemeSwitchInjector {
  void inject(ThemeSwitchDialogFragment fragment);
}
