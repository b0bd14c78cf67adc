/*
 * Builds a typed holder over an already inflated address-editing layout. It looks up each required
 * child by id, wraps the included toolbar and loading views in their own binding classes, and
 * hands everything to a private constructor. The static bind method is the only way to create an
 * instance. It runs the lookups in a fixed order and stops at the first absent view, throwing with
 * that view's resource name. The resulting object holds only final references, so callers read
 * views through its public fields and the root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements the ViewBinding contract so code expecting a generic binding can reach the root
 * through getRoot; every field is assigned once in the constructor and never reassigned.
 */
public final class AddressFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout; it is the same object that was passed to bind.
   */
  private final ConstraintLayout rootView;

  /**
   * Not a raw view but the binding produced from the included action bar view, so its children are
   * reached through that object's own fields.
   */
  public final ActionBarBinding toolbar;

  public final MaterialButton confirmButton;

  public final MaterialButton deleteButton;

  public final AppCompatCheckBox defaultCheckBox;

  public final AppCompatCheckBox privateHouseCheckBox;

  /**
   * Like toolbar, a nested binding built from the included view found under the clLoading id.
   */
  public final LoadingBinding loadingView;

  public final TextInputEditText addressInput;

  public final TextInputEditText entranceInput;

  public final TextInputEditText flatInput;

  public final TextInputEditText floorInput;

  public final TextInputEditText intercomInput;

  /**
   * The three guidelines carry no content but are looked up like any other required view, so
   * removing one from the layout makes bind throw.
   */
  public final Guideline bottomGuideline;

  public final Guideline endGuideline;

  public final Guideline startGuideline;

  public final TextInputLayout addressLayout;

  public final TextInputLayout entranceLayout;

  public final TextInputLayout flatLayout;

  public final TextInputLayout floorLayout;

  public final TextInputLayout intercomLayout;

  public final LinearLayout paramsContainer;

  /**
   * bind only finds the map view; it does not start or configure it, which is left to the caller.
   */
  public final MapView map;

  public final NestedScrollView scrollContainer;

  /**
   * Private, so bind is the only construction path, and bind passes only non-null views.
   */
  private AddressFormBinding(ConstraintLayout rootView, ActionBarBinding toolbar,
      MaterialButton confirmButton, MaterialButton deleteButton,
      AppCompatCheckBox defaultCheckBox, AppCompatCheckBox privateHouseCheckBox,
      LoadingBinding loadingView, TextInputEditText addressInput,
      TextInputEditText entranceInput, TextInputEditText flatInput,
      TextInputEditText floorInput, TextInputEditText intercomInput, Guideline bottomGuideline,
      Guideline endGuideline, Guideline startGuideline, TextInputLayout addressLayout,
      TextInputLayout entranceLayout, TextInputLayout flatLayout, TextInputLayout floorLayout,
      TextInputLayout intercomLayout, LinearLayout paramsContainer, MapView map,
      NestedScrollView scrollContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.defaultCheckBox = defaultCheckBox;
    this.privateHouseCheckBox = privateHouseCheckBox;
    this.loadingView = loadingView;
    this.addressInput = addressInput;
    this.entranceInput = entranceInput;
    this.flatInput = flatInput;
    this.floorInput = floorInput;
    this.intercomInput = intercomInput;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.addressLayout = addressLayout;
    this.entranceLayout = entranceLayout;
    this.flatLayout = flatLayout;
    this.floorLayout = floorLayout;
    this.intercomLayout = intercomLayout;
    this.paramsContainer = paramsContainer;
    this.map = map;
    this.scrollContainer = scrollContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be the layout's root ConstraintLayout, because it is cast at the return; a
   * root or child of the wrong class fails with ClassCastException at its cast. The method returns
   * a fully populated binding or throws, and never returns null.
   */
  public static AddressFormBinding bind(final View view) {
    // id is overwritten just before each lookup, so when a lookup yields null it still holds that
    // view's id. For example, if btnDelete is absent, actionBar and btnConfirm were found, id
    // equals ViewIds.btnDelete, and the message names that view.
    int id;
    // The labeled block lets every failed null check fall through to one break and a single throw,
    // while a complete match leaves the method early through the return inside.
    missingId: {
      id = ViewIds.actionBar;
      // findChildViewById searches under the given view and returns null when no view with that id
      // is found, which is what each null check below relies on.
      final View actionBar = ViewBindings.findChildViewById(view, id);
      if (actionBar != null) {
        // The nested binding is created right after its included view is found and before the
        // later lookups, so an error from its own bind surfaces before any missing view further
        // down is reported.
        final ActionBarBinding toolbar = ActionBarBinding.bind(actionBar);
        id = ViewIds.btnConfirm;
        final MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (confirmButton != null) {
          id = ViewIds.btnDelete;
          final MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
          if (deleteButton != null) {
            id = ViewIds.cbDefault;
            final AppCompatCheckBox defaultCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
            if (defaultCheckBox != null) {
              id = ViewIds.cbPrivateHouse;
              final AppCompatCheckBox privateHouseCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
              if (privateHouseCheckBox != null) {
                id = ViewIds.clLoading;
                final View clLoading = ViewBindings.findChildViewById(view, id);
                if (clLoading != null) {
                  // Same pattern as the toolbar: the included loading view is wrapped before any
                  // of the text inputs are checked.
                  final LoadingBinding loadingView = LoadingBinding.bind(clLoading);
                  id = ViewIds.etAddress;
                  final TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                  if (addressInput != null) {
                    id = ViewIds.etEntrance;
                    final TextInputEditText entranceInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (entranceInput != null) {
                      id = ViewIds.etFlat;
                      final TextInputEditText flatInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                      if (flatInput != null) {
                        id = ViewIds.etFloor;
                        final TextInputEditText floorInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (floorInput != null) {
                          id = ViewIds.etIntercom;
                          final TextInputEditText intercomInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                          if (intercomInput != null) {
                            id = ViewIds.glBottom;
                            final Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (bottomGuideline != null) {
                              id = ViewIds.glEnd;
                              final Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                              if (endGuideline != null) {
                                id = ViewIds.glStart;
                                final Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                if (startGuideline != null) {
                                  id = ViewIds.ilAddress;
                                  final TextInputLayout addressLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                  if (addressLayout != null) {
                                    id = ViewIds.ilEntrance;
                                    final TextInputLayout entranceLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (entranceLayout != null) {
                                      id = ViewIds.ilFlat;
                                      final TextInputLayout flatLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                      if (flatLayout != null) {
                                        id = ViewIds.ilFloor;
                                        final TextInputLayout floorLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                        if (floorLayout != null) {
                                          id = ViewIds.ilIntercom;
                                          final TextInputLayout intercomLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                          if (intercomLayout != null) {
                                            id = ViewIds.llParamsContainer;
                                            final LinearLayout paramsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (paramsContainer != null) {
                                              id = ViewIds.mapView;
                                              final MapView map = (MapView) ViewBindings.findChildViewById(view, id);
                                              if (map != null) {
                                                id = ViewIds.scrollView;
                                                final NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                if (scrollContainer != null) {
                                                  // Reached only when all twenty-two lookups
                                                  // succeeded, from actionBar through scrollView. The
                                                  // root is cast here rather than looked up, because
                                                  // it is the view argument itself.
                                                  return new AddressFormBinding((ConstraintLayout) view, toolbar, confirmButton, deleteButton, defaultCheckBox, privateHouseCheckBox, loadingView, addressInput, entranceInput, flatInput, floorInput, intercomInput, bottomGuideline, endGuideline, startGuideline, addressLayout, entranceLayout, flatLayout, floorLayout, intercomLayout, paramsContainer, map, scrollContainer);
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
      // Reached after any failed null check, with id still holding the id of the view that was not
      // found.
      break missingId;
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the exact layout entry that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
