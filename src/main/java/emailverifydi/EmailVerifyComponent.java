package emailverifydi;

import ru.caldefen.presentation.dialog.emailverify.EmailVerifyDialogFragment;

/**
 * Injects the email-verify dialog; the Hilt component that holds the dialog implements it.
 */
public interface EmailVerifyComponent {
    void inject(EmailVerifyDialogFragment fragment);
}
