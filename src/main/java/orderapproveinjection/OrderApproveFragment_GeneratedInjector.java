package orderapproveinjection;

import ru.caldefen.presentation.screen.orderapprove.OrderApproveFragment;

/**
 * Injects the order approval screen; the Hilt component that holds the screen implements it.
 */
public interface OrderApproveFragment_GeneratedInjector {
    void injectOrderApproveFragment(OrderApproveFragment fragment);
}
