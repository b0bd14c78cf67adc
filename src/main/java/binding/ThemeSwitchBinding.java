/*
 * Holds the views of the theme switch dialog's layout: a radio group with light, dark and system
 * buttons under a LinearLayout root. inflate builds the layout and passes its root to bind. bind
 * finds each required child by id and throws, naming the id, if one is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.caldefen.R;

/**
 * View binding for the theme switch dialog: a group of light, dark and system theme choices.
 */
public final class ThemeSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup themeGroup;

  @NonNull
  public final RadioButton lightRadio;

  @NonNull
  public final RadioButton darkRadio;

  @NonNull
  public final RadioButton systemRadio;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ThemeSwitchBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup themeGroup,
      @NonNull RadioButton lightRadio, @NonNull RadioButton darkRadio,
      @NonNull RadioButton systemRadio) {
    this.rootView = rootView;
    this.themeGroup = themeGroup;
    this.lightRadio = lightRadio;
    this.darkRadio = darkRadio;
    this.systemRadio = systemRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params fitted to that parent. Passing false
    // leaves attaching to the addView below, so only attachToParent decides whether the root is
    // attached.
    View root = inflater.inflate(R.layout.dialog_fragment_theme_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSwitchBinding bind(@NonNull View rootView) {
    // id holds the id last looked up, so when a lookup yields null the message below names that
    // first missing view. The lookups run in the order group, light, dark, system.
    int id = R.id.themeGroup;
    RadioGroup themeGroup = ViewBindings.findChildViewById(rootView, id);
    if (themeGroup != null) {
      id = R.id.lightRadio;
      RadioButton lightRadio = ViewBindings.findChildViewById(rootView, id);
      if (lightRadio != null) {
        id = R.id.darkRadio;
        RadioButton darkRadio = ViewBindings.findChildViewById(rootView, id);
        if (darkRadio != null) {
          id = R.id.systemRadio;
          RadioButton systemRadio = ViewBindings.findChildViewById(rootView, id);
          if (systemRadio != null) {
            // The cast requires the root view passed in to be a LinearLayout.
            return new ThemeSwitchBinding((LinearLayout) rootView, themeGroup, lightRadio,
                darkRadio, systemRadio);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
