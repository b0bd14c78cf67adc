package privacyinjection;

import ru.caldefen.presentation.dialog.privacyPolicy.PrivacyPolicyDialogFragment;

/**
 * The fragment component's view of the privacy policy dialog: it injects the dialog's fields.
 */
public interface PrivacyPolicyDialogFragment_GeneratedInjector {
    void inject(PrivacyPolicyDialogFragment fragment);
}
