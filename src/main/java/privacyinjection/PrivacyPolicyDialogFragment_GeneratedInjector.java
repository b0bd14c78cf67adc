package privacyinjection;

import ru.caldefen.presentation.dialog.privacyPolicy.PrivacyPolicyDialogFragment;

/**
 * Implemented by the fragment component; the Hilt base of PrivacyPolicyDialogFragment casts its component to this to inject it.
 */
public interface PrivacyPolicyDialogFragment_GeneratedInjector {
    void inject(PrivacyPolicyDialogFragment fragment);
}
