package app.brarotix.create;

import ru.caldefen.presentation.screen.createPurchaseList.CreateBraroTixFragment;

/**
 * The fragment component's view of the new purchase list screen: it injects the screen's fields.
 */
public interface CreateBraroTixComponent {
    void injectCreateBraroTixFragment(CreateBraroTixFragment fragment);
}
