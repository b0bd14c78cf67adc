/*
 * Binds a ConstraintLayout screen made of four guidelines, a RecyclerView and five included
 * sub-layouts, each wrapped in its own binding object. bind checks the children in a fixed order
 * with nested null checks. When a found child is an included layout, its view is handed to that
 * sub-layout's bind before the next lookup. If any child is absent, control drops out of the
 * nested blocks to a NullPointerException naming that child's ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the child found under ViewIds.actionBar, not the view itself.
   */
  @NonNull
  public final ToolbarBackTitleBinding actionBar;

  @NonNull
  public final LoadingBinding clLoading;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView rvPrimeFavoriteCategories;

  @NonNull
  public final SubscriptionExpirationBinding subscriptionExpiration;

  /**
   * Typed as HeaderCloseBinding although filled from the successMessage ID; the field name follows
   * the ID, not the type.
   */
  @NonNull
  public final HeaderCloseBinding successMessage;

  private MainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBackTitleBinding actionBar, @NonNull LoadingBinding clLoading,
      @NonNull Guideline glBottom, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Guideline glTop, @NonNull HeaderBinding header,
      @NonNull RecyclerView rvPrimeFavoriteCategories,
      @NonNull SubscriptionExpirationBinding subscriptionExpiration,
      @NonNull HeaderCloseBinding successMessage) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clLoading = clLoading;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.header = header;
    this.rvPrimeFavoriteCategories = rvPrimeFavoriteCategories;
    this.subscriptionExpiration = subscriptionExpiration;
    this.successMessage = successMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a check fails it holds the ID of the view that was not
    // found.
    int id;
    // Each lookup is nested inside the previous success; when any check fails no return is reached
    // and control falls out of the block to the throw.
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar != null) {
        // Sub-bindings are built as soon as their child is found, so an included layout's bind
        // runs before later siblings are checked.
        ToolbarBackTitleBinding binding_actionBar = ToolbarBackTitleBinding.bind(actionBar);
        id = ViewIds.clLoading;
        View clLoading = ViewBindings.findChildViewById(rootView, id);
        if (clLoading != null) {
          LoadingBinding binding_clLoading = LoadingBinding.bind(clLoading);
          id = ViewIds.glBottom;
          Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
          if (glBottom != null) {
            id = ViewIds.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd != null) {
              id = ViewIds.glStart;
              Guideline glStart = ViewBindings.findChildViewById(rootView, id);
              if (glStart != null) {
                id = ViewIds.glTop;
                Guideline glTop = ViewBindings.findChildViewById(rootView, id);
                if (glTop != null) {
                  id = ViewIds.header;
                  View header = ViewBindings.findChildViewById(rootView, id);
                  if (header != null) {
                    HeaderBinding binding_header = HeaderBinding.bind(header);
                    id = ViewIds.rvPrimeFavoriteCategories;
                    RecyclerView rvPrimeFavoriteCategories = ViewBindings.findChildViewById(rootView, id);
                    if (rvPrimeFavoriteCategories != null) {
                      id = ViewIds.subscriptionExpiration;
                      View subscriptionExpiration = ViewBindings.findChildViewById(rootView, id);
                      if (subscriptionExpiration != null) {
                        SubscriptionExpirationBinding binding_subscriptionExpiration = SubscriptionExpirationBinding.bind(subscriptionExpiration);
                        id = ViewIds.successMessage;
                        View successMessage = ViewBindings.findChildViewById(rootView, id);
                        if (successMessage != null) {
                          HeaderCloseBinding binding_successMessage = HeaderCloseBinding.bind(successMessage);
                          // Reached only when all ten lookups succeed; the root is cast to
                          // ConstraintLayout, so a root of another type throws ClassCastException.
                          return new MainContentBinding((ConstraintLayout) rootView, binding_actionBar,
                              binding_clLoading, glBottom, glEnd, glStart, glTop, binding_header,
                              rvPrimeFavoriteCategories, binding_subscriptionExpiration,
                              binding_successMessage);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if glEnd is absent, actionBar, clLoading and glBottom were already found, id equals
    // ViewIds.glEnd, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
