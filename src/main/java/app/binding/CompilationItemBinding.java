/*
 * Wraps one inflated card layout and exposes sixteen of its child views as typed, final fields, so
 * callers skip repeated lookups. inflate builds the layout from LayoutIds.item_compilation and
 * hands its root to bind, and bind can also be called directly on an existing view. bind resolves
 * each id in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name, so a returned object never has a null child field. The root must be a
 * MaterialCardView and every child must match its declared type, or a cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.VerticalTextView;

public final class CompilationItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and reachable only through getRoot, unlike the child fields, which are public.
   */
  private final MaterialCardView rootView;

  public final AppCompatImageView bgFirstItem;

  public final AppCompatImageView bgFourthItem;

  public final AppCompatImageView bgSecondItem;

  public final AppCompatImageView bgThirdItem;

  public final ConstraintLayout clCompilation;

  /**
   * A ConstraintLayout Group draws nothing itself; it references other views of the layout so
   * that, for example, one visibility change applies to all of them.
   */
  public final Group glPrice;

  public final AppCompatImageView imgFirst;

  public final AppCompatImageView imgSecond;

  public final AppCompatImageView imgThird;

  public final MaterialTextView tvCompilation;

  public final MaterialTextView tvCountItems;

  public final MaterialTextView tvCurrency;

  public final VerticalTextView tvOrder;

  public final MaterialTextView tvSummary;

  public final MaterialTextView tvSummaryDecimal;

  public final MaterialTextView tvSummaryValue;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private CompilationItemBinding(MaterialCardView rootView, AppCompatImageView bgFirstItem,
      AppCompatImageView bgFourthItem, AppCompatImageView bgSecondItem,
      AppCompatImageView bgThirdItem, ConstraintLayout clCompilation, Group glPrice,
      AppCompatImageView imgFirst, AppCompatImageView imgSecond, AppCompatImageView imgThird,
      MaterialTextView tvCompilation, MaterialTextView tvCountItems, MaterialTextView tvCurrency,
      VerticalTextView tvOrder, MaterialTextView tvSummary, MaterialTextView tvSummaryDecimal,
      MaterialTextView tvSummaryValue) {
    this.rootView = rootView;
    this.bgFirstItem = bgFirstItem;
    this.bgFourthItem = bgFourthItem;
    this.bgSecondItem = bgSecondItem;
    this.bgThirdItem = bgThirdItem;
    this.clCompilation = clCompilation;
    this.glPrice = glPrice;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.tvCompilation = tvCompilation;
    this.tvCountItems = tvCountItems;
    this.tvCurrency = tvCurrency;
    this.tvOrder = tvOrder;
    this.tvSummary = tvSummary;
    this.tvSummaryDecimal = tvSummaryDecimal;
    this.tvSummaryValue = tvSummaryValue;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView.
   */
  public static CompilationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout parameters without adding the view, so
    // root is the layout's own root rather than parent, which bind needs; the add happens below
    // only on request.
    View root = inflater.inflate(LayoutIds.item_compilation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompilationItemBinding bind(View rootView) {
    // Holds the id currently being looked up; when the block is left by break it still names the
    // view that was not found, and the error message after the block reads it.
    int id;
    // Labelled block used as a jump target: a missing view breaks out to the throw below, while
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = ViewIds.bgFirstItem;
      // findChildViewById searches only below the root, and null means the layout has no such
      // view. Example: if bgFirstItem is found but bgFourthItem is not, id is ViewIds.bgFourthItem
      // at the break, and the message names that resource.
      AppCompatImageView bgFirstItem = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgFirstItem == null) {
        break missingId;
      }

      id = ViewIds.bgFourthItem;
      AppCompatImageView bgFourthItem = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgFourthItem == null) {
        break missingId;
      }

      id = ViewIds.bgSecondItem;
      AppCompatImageView bgSecondItem = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgSecondItem == null) {
        break missingId;
      }

      id = ViewIds.bgThirdItem;
      AppCompatImageView bgThirdItem = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgThirdItem == null) {
        break missingId;
      }

      id = ViewIds.clCompilation;
      ConstraintLayout clCompilation = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clCompilation == null) {
        break missingId;
      }

      id = ViewIds.glPrice;
      Group glPrice = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (glPrice == null) {
        break missingId;
      }

      id = ViewIds.imgFirst;
      AppCompatImageView imgFirst = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = ViewIds.imgSecond;
      AppCompatImageView imgSecond = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = ViewIds.imgThird;
      AppCompatImageView imgThird = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgThird == null) {
        break missingId;
      }

      id = ViewIds.tvCompilation;
      MaterialTextView tvCompilation = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCompilation == null) {
        break missingId;
      }

      id = ViewIds.tvCountItems;
      MaterialTextView tvCountItems = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCountItems == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      MaterialTextView tvCurrency = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvOrder;
      VerticalTextView tvOrder = (VerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = ViewIds.tvSummary;
      MaterialTextView tvSummary = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = ViewIds.tvSummaryDecimal;
      MaterialTextView tvSummaryDecimal = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDecimal == null) {
        break missingId;
      }

      id = ViewIds.tvSummaryValue;
      MaterialTextView tvSummaryValue = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's root is not a MaterialCardView.
      return new CompilationItemBinding((MaterialCardView) rootView, bgFirstItem, bgFourthItem,
          bgSecondItem, bgThirdItem, clCompilation, glPrice, imgFirst, imgSecond, imgThird,
          tvCompilation, tvCountItems, tvCurrency, tvOrder, tvSummary, tvSummaryDecimal,
          tvSummaryValue);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, making the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, and nothing here catches it, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
