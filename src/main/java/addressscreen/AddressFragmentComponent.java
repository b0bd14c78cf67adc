package addressscreen;

import ru.caldefen.presentation.screen.address.AddressFragment;

/**
 * The fragment component's view of the address list screen: it injects the screen's fields.
 */
public interface AddressFragmentComponent {
    void inject(AddressFragment fragment);
}
