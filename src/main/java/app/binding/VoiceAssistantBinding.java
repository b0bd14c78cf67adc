/*
 * Binds the voice assistant screen: five included layouts, each wrapped in its own binding class,
 * plus a RecyclerView and a gradient view. bind resolves each include root by ID and binds it
 * immediately, so each nested binding is complete before the next sibling is looked up. If a
 * top-level lookup returns null, no instance is created and a NullPointerException naming that ID
 * is thrown; failures inside an include come from that include's own bind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceAssistantBinding implements ViewBinding {
  private final ConstraintLayout root;
  /**
   * Built from the view found under ViewIds.actionBar.
   */
  public final ActionBarTitleBinding actionBar;
  public final RootOnlyBinding clLoading;
  public final AssistantControlBarBinding includeAssistantControlBar;
  public final ErrorStateBinding includeError;
  public final MessageInputBinding includeMessageBar;
  public final RecyclerView rvVoiceAssistant;
  public final View viewGradient;

  /**
   * Takes the nested bindings rather than the raw include views, so callers reach include children
   * through these fields.
   */
  private VoiceAssistantBinding(ConstraintLayout root, ActionBarTitleBinding actionBar,
      RootOnlyBinding clLoading, AssistantControlBarBinding includeAssistantControlBar,
      ErrorStateBinding includeError, MessageInputBinding includeMessageBar,
      RecyclerView rvVoiceAssistant, View viewGradient) {
    this.root = root;
    this.actionBar = actionBar;
    this.clLoading = clLoading;
    this.includeAssistantControlBar = includeAssistantControlBar;
    this.includeError = includeError;
    this.includeMessageBar = includeMessageBar;
    this.rvVoiceAssistant = rvVoiceAssistant;
    this.viewGradient = viewGradient;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The five includes are looked up first, then rvVoiceAssistant and viewGradient; the first null
   * ends the labeled block.
   */
  public static VoiceAssistantBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(view, id);
      if (actionBar == null) {
        break missingId;
      }
      // ActionBarTitleBinding.bind runs before clLoading is looked up, so a broken action bar
      // include fails first even if later views are also missing.
      ActionBarTitleBinding binding_actionBar = ActionBarTitleBinding.bind(actionBar);

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(view, id);
      if (clLoading == null) {
        break missingId;
      }
      RootOnlyBinding binding_clLoading = RootOnlyBinding.bind(clLoading);

      id = ViewIds.includeAssistantControlBar;
      View includeAssistantControlBar = ViewBindings.findChildViewById(view, id);
      if (includeAssistantControlBar == null) {
        break missingId;
      }
      AssistantControlBarBinding binding_includeAssistantControlBar = AssistantControlBarBinding.bind(includeAssistantControlBar);

      id = ViewIds.includeError;
      View includeError = ViewBindings.findChildViewById(view, id);
      if (includeError == null) {
        break missingId;
      }
      ErrorStateBinding binding_includeError = ErrorStateBinding.bind(includeError);

      id = ViewIds.includeMessageBar;
      View includeMessageBar = ViewBindings.findChildViewById(view, id);
      if (includeMessageBar == null) {
        break missingId;
      }
      MessageInputBinding binding_includeMessageBar = MessageInputBinding.bind(includeMessageBar);

      // Views after the includes are only null-checked, with no nested binding.
      id = ViewIds.rvVoiceAssistant;
      RecyclerView rvVoiceAssistant = ViewBindings.findChildViewById(view, id);
      if (rvVoiceAssistant == null) {
        break missingId;
      }

      id = ViewIds.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(view, id);
      if (viewGradient == null) {
        break missingId;
      }

      return new VoiceAssistantBinding((ConstraintLayout) view, binding_actionBar,
          binding_clLoading, binding_includeAssistantControlBar, binding_includeError,
          binding_includeMessageBar, rvVoiceAssistant, viewGradient);
    }
    // If only viewGradient is missing, every include has already been bound and id still equals
    // ViewIds.viewGradient, so the message names that resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
