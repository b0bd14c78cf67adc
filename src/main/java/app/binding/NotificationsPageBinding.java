/*
 * Binds a FrameLayout page whose one required child is a NotificationLayoutView. inflate creates
 * the layout without attaching it, optionally adds it to the parent, then passes it to bind, which
 * throws if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.di2.ViewIds;
import app.di2.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.caldefen.presentation.view.NotificationLayoutView;

public final class NotificationsPageBinding implements ViewBinding {
    private final FrameLayout root;
    public final NotificationLayoutView notifications;

    private NotificationsPageBinding(
            FrameLayout root,
            NotificationLayoutView notifications
    ) {
        this.root = root;
        this.notifications = notifications;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static NotificationsPageBinding bind(View view) {
        int id;
        
        id = ViewIds.nlNotifications;
            // findChildViewById returns null instead of throwing when no view under the root has
            // this id, which leads to the exception below.
            NotificationLayoutView notifications = ViewBindings.findChildViewById(view, id);
            if (notifications != null) {
                return new NotificationsPageBinding((FrameLayout) view, notifications);
            }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static NotificationsPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching; the attach itself
        // is left to the explicit addView below.
        View root = inflater.inflate(LayoutIds.item_notifications_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
