/*
 * Binds a FrameLayout holding a CursorView and a WheelView, either from an existing root via bind
 * or by first inflating the view_prize_wheel layout through inflate, which then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.prizewheel.CursorView;
import ru.caldefen.presentation.view.prizewheel.WheelView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrizeWheelBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final CursorView cursorView;

    public final WheelView wheelView;

    private PrizeWheelBinding(
        FrameLayout frameLayout,
        CursorView cursorView,
        WheelView wheelView
    ) {
        rootView = frameLayout;
        this.cursorView = cursorView;
        this.wheelView = wheelView;
    }

    public static PrizeWheelBinding bind(View view) {
        int cursorViewId = ViewIds.cursorView;
        CursorView cursorView = (CursorView) ViewBindings.findChildViewById(view, cursorViewId);

        if (cursorView != null) {
            int wheelViewId = ViewIds.wheelView;
            WheelView wheelView = (WheelView) ViewBindings.findChildViewById(view, wheelViewId);

            if (wheelView != null) {
                // The root is cast to FrameLayout here, so another root type fails with
                // ClassCastException.
                return new PrizeWheelBinding((FrameLayout) view, cursorView, wheelView);
            }

            // Reached only when the cursor exists but the wheel does not, so the wheel's ID is
            // reported.
            cursorViewId = wheelViewId;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(cursorViewId)));
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters. It then adds the
     * view when z is true and binds the new root. When z is true, viewGroup must be non-null, or
     * addView throws NullPointerException.
     */
    public static PrizeWheelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.view_prize_wheel, viewGroup, false);

        if (z) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
