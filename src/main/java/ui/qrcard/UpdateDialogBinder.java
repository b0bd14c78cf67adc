/*
 * Two static setters that write into an UpdateDialogFragment: the UpdateInfo provider goes into
 * binderProvider and the QrCodeBitmapGenerator into imageUtils. Each call overwrites that field.
 */
package ui.qrcard;

import app.deeplink.QrCodeBitmapGenerator;

import javax.inject.Provider;

import ru.caldefen.presentation.dialog.update.UpdateDialogFragment;

public final class UpdateDialogBinder {

    public static void setUpdateLoader(UpdateDialogFragment dialog, Provider<UpdateInfo> adLoader) {
        dialog.binderProvider = adLoader;
    }

    public static void setAdSettings(UpdateDialogFragment dialog, QrCodeBitmapGenerator appAdSettings) {
        dialog.imageUtils = appAdSettings;
    }

}
