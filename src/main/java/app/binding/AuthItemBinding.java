/*
 * Gives typed access to a card holding a title and two buttons. inflate builds the layout and
 * passes its root to bind, which looks up the three children by id and keeps them in final fields.
 * No binding is built unless all three children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final Button loginButton;

  public final Button registerButton;

  public final TextView title;

  private AuthItemBinding(MaterialCardView rootView, Button loginButton, Button registerButton,
      TextView title) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static AuthItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.btnLogin;
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.btnRegister;
      Button btnRegister = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a MaterialCardView; any other root type fails here with
      // ClassCastException.
      return new AuthItemBinding((MaterialCardView) rootView, btnLogin, btnRegister, tvTitle);
    }
    // Reached only by a break, so id still holds the lookup that failed. For example, when the
    // login button is found but the register button is not, the message names ViewIds.btnRegister.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AuthItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself, while parent still
    // supplies its layout params; attaching is then done by hand only when asked.
    View root = inflater.inflate(LayoutIds.item_caldefen_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
