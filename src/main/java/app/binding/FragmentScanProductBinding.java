/*
 * Binds a ConstraintLayout root to four required children, two image views, a camera PreviewView
 * and a ScanWindowView, exposed as public final fields. bind looks them up in the order back,
 * flash toggle, preview, scan window, and passes them to the private constructor. The first null
 * result ends the chain with an exception naming that id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.ScanWindowView;

public final class FragmentScanProductBinding implements ViewBinding {

    @NonNull
    public static FragmentScanProductBinding bind(@NonNull View view) {
        // btnBack is overwritten with each next id before its lookup, so after a failed lookup it
        // holds that id. If only the preview is absent, it holds ViewIds.previewView when the
        // message is built.
        int btnBack = ViewIds.btnBack;
        AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(view, btnBack);
        if (backView != null) {
            btnBack = ViewIds.btnToggleFlash;
            AppCompatImageView toggleFlashButtonView = (AppCompatImageView) ViewBindings.findChildViewById(view, btnBack);
            if (toggleFlashButtonView != null) {
                btnBack = ViewIds.previewView;
                PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, btnBack);
                if (previewView != null) {
                    btnBack = ViewIds.scanWindowView;
                    ScanWindowView scanWindowView = (ScanWindowView) ViewBindings.findChildViewById(view, btnBack);
                    if (scanWindowView != null) {
                        // Each cast, including the one from the root to ConstraintLayout, throws
                        // ClassCastException if the layout's view types differ from those expected
                        // here.
                        return new FragmentScanProductBinding((ConstraintLayout) view, backView, toggleFlashButtonView, previewView, scanWindowView);
                    }
                }
            }
        }
        // Any absent child leads here, so a caller gets either a fully bound instance or an
        // exception.
        String resourceName = view.getResources().getResourceName(btnBack);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private FragmentScanProductBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back, @NonNull AppCompatImageView toggleFlashButton, @NonNull PreviewView preview, @NonNull ScanWindowView scanWindow) {
        this.rootView = rootView;
        this.back = back;
        this.toggleFlashButton = toggleFlashButton;
        this.preview = preview;
        this.scanWindow = scanWindow;
    }

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final PreviewView preview;

    @NonNull
    public final ScanWindowView scanWindow;

    @NonNull
    public final AppCompatImageView toggleFlashButton;

    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
