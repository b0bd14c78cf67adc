package app.lanrovex;

import ru.caldefen.presentation.screen.quanedex.QuaneDexFragment;

/**
 * The fragment component's view of the delivery interval screen: it injects the screen's fields.
 */
public interface QuaneDexComponent {
    void inject(QuaneDexFragment fragment);
}
