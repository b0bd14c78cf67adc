/*
 * Binds a layout whose root is a single ChipView, so the root and the chip field reference the
 * same view object. inflate builds it detached, optionally adds it to parent, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;
import ru.caldefen.presentation.view.components.ChipView;

public final class ChipItemBinding implements ViewBinding {
    private final ChipView rootView;

    public final ChipView chip;

    private ChipItemBinding(ChipView rootView, ChipView chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    public ChipView getRoot() {
        return rootView;
    }

    public static ChipItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChipItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here: the chip is the root cast to ChipView, which throws
        // ClassCastException for any other root type.
        ChipView chip = (ChipView) rootView;

        return new ChipItemBinding((ChipView) rootView, chip);
    }
}
