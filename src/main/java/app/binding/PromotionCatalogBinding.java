/*
 * Binds a promotion catalog screen: an action bar, a balance block with a stickers image, a count
 * and a label, a header, a SwipeRefreshLayout and a RecyclerView of promotions. bind looks up
 * eight children by id in a fixed order. At the first absent one it throws a NullPointerException
 * naming that resource. Otherwise it casts the root to ConstraintLayout and stores every view,
 * with the action bar wrapped in its own ActionBarBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding wrapped around the view found under ViewIds.actionBar.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  /**
   * A child ConstraintLayout holding the balance views; it is a separate view from rootView even
   * though both share the type.
   */
  @NonNull
  public final ConstraintLayout balanceInfoLayout;

  @NonNull
  public final AppCompatImageView balanceStickers;

  @NonNull
  public final RecyclerView promotionList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView balanceCount;

  @NonNull
  public final MaterialTextView balanceLabel;

  @NonNull
  public final MaterialTextView header;

  private PromotionCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull ConstraintLayout balanceInfoLayout,
      @NonNull AppCompatImageView balanceStickers, @NonNull RecyclerView promotionList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialTextView balanceCount,
      @NonNull MaterialTextView balanceLabel, @NonNull MaterialTextView header) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.balanceInfoLayout = balanceInfoLayout;
    this.balanceStickers = balanceStickers;
    this.promotionList = promotionList;
    this.swipeRefresh = swipeRefresh;
    this.balanceCount = balanceCount;
    this.balanceLabel = balanceLabel;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionCatalogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failure can report which view is missing.
    int id;
    // Labelled block: each null lookup breaks out to the error path below, so the constructor only
    // ever receives non-null views.
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is wrapped before the other lookups, so anything its bind throws comes
      // before the balance views are checked.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = ViewIds.clPromotionCatalogBalanceInfo;
      ConstraintLayout balanceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLayout == null) {
        break missingId;
      }

      id = ViewIds.ivPromotionCatalogBalanceStickers;
      AppCompatImageView balanceStickers = ViewBindings.findChildViewById(rootView, id);
      if (balanceStickers == null) {
        break missingId;
      }

      id = ViewIds.rvPromotionCatalogList;
      RecyclerView promotionList = ViewBindings.findChildViewById(rootView, id);
      if (promotionList == null) {
        break missingId;
      }

      id = ViewIds.swipeRefresh;
      // findChildViewById searches the descendants of rootView rather than rootView itself, so
      // this view is found at any depth below the root.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.tvPromotionCatalogBalanceCount;
      MaterialTextView balanceCount = ViewBindings.findChildViewById(rootView, id);
      if (balanceCount == null) {
        break missingId;
      }

      id = ViewIds.tvPromotionCatalogBalanceLabel;
      MaterialTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = ViewIds.tvPromotionCatalogHeader;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Several arguments share a type (three text views, and two ConstraintLayouts counting the
      // root), so keeping the parameter order is what keeps count, label and header in the right
      // fields.
      return new PromotionCatalogBinding((ConstraintLayout) rootView, binding_actionBar,
          balanceInfoLayout, balanceStickers, promotionList, swipeRefresh, balanceCount,
          balanceLabel, header);
    }
    // id holds the id whose lookup came back null; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
