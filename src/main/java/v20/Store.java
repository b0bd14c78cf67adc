package v20;

import ru.caldefen.presentation.dialog.ads.velritra.PrileRelDialogFragment;

/**
 * Implemented by the fragment component; the Hilt base of PrileRelDialogFragment casts its component to this to inject it.
 */
public interface Store {
    void injectPrileRelDialogFragment(PrileRelDialogFragment fragment);
}
