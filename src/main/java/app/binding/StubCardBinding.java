/*
 * Binds a MaterialCardView root holding three placeholder views found by the ids vStub1, vStub2
 * and vStub3. Only bind is provided, so the card must already be inflated. bind checks the three
 * in order and either returns all of them or throws with the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StubCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * These are plain View references, so no specific widget type is required of the placeholders.
   */
  @NonNull
  public final View firstStub;

  @NonNull
  public final View secondStub;

  @NonNull
  public final View thirdStub;

  private StubCardBinding(@NonNull MaterialCardView rootView, @NonNull View firstStub,
      @NonNull View secondStub, @NonNull View thirdStub) {
    this.rootView = rootView;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCardBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block holding the id of the first missing view.
    missingId: {
      id = ViewIds.vStub1;
      View firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = ViewIds.vStub2;
      View secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      id = ViewIds.vStub3;
      View thirdStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdStub == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView.
      return new StubCardBinding((MaterialCardView) rootView, firstStub, secondStub, thirdStub);
    }
    // Example: if vStub1 exists but vStub2 does not, the third lookup is skipped and the message
    // names vStub2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
