/*
 * Binds a card item that holds one custom ProductViewNew. inflate creates the card from its
 * layout. bind finds the product view by id and throws a NullPointerException naming that id if it
 * is absent. Otherwise bind returns a holder with the card and the product view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.product.ProductViewNew;

public final class VoiceAssistantProductMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ProductViewNew productView;

  private VoiceAssistantProductMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull ProductViewNew productView) {
    this.rootView = rootView;
    this.productView = productView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAssistantProductMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_voice_assistant_product_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceAssistantProductMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // With a single lookup, the shared error path can only ever report the productView id.
    missingId: {
      id = ViewIds.productView;
      // The lookup searches below the root, so the root card itself cannot satisfy this id.
      ProductViewNew productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      // The card cast comes after the lookup, so a wrong root type surfaces as ClassCastException
      // only once the product view has been found.
      return new VoiceAssistantProductMessageBinding((MaterialCardView) rootView, productView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
