/*
 * Binds a product amount counter made of an editable amount field, decrease and increase image
 * buttons, a daily limit text and a measure-unit text. inflate adds the layout's views straight
 * into the caller's parent and then runs bind on that parent. As a result, getRoot returns the
 * parent and the binding's fields point into it. bind checks the five ids in field order and
 * throws naming the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ViewProductCounterNewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  /**
   * Поле ввода количества продукта.
   */
  @NonNull
  public final AppCompatEditText amountInput;

  /**
   * Уменьшить количество.
   */
  @NonNull
  public final AppCompatImageView decreaseButton;

  /**
   * Увеличить количество.
   */
  @NonNull
  public final AppCompatImageView increaseButton;

  /**
   * Дневной лимит товара.
   */
  @NonNull
  public final MaterialTextView dailyLimitText;

  /**
   * Единицы измерения.
   */
  @NonNull
  public final MaterialTextView measureText;

  private ViewProductCounterNewBinding(@NonNull View rootView, @NonNull AppCompatEditText amountInput,
      @NonNull AppCompatImageView decreaseButton, @NonNull AppCompatImageView increaseButton,
      @NonNull MaterialTextView dailyLimitText, @NonNull MaterialTextView measureText) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.dailyLimitText = dailyLimitText;
    this.measureText = measureText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCounterNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.etAmount;
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.ivDecrease;
      AppCompatImageView decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = ViewIds.ivIncrease;
      AppCompatImageView increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = ViewIds.tvDailyLimit;
      MaterialTextView dailyLimitText = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitText == null) {
        break missingId;
      }

      id = ViewIds.tvMeasure;
      MaterialTextView measureText = ViewBindings.findChildViewById(rootView, id);
      if (measureText == null) {
        break missingId;
      }

      // rootView is kept without a cast, which is what lets inflate pass an arbitrary parent
      // ViewGroup as the root.
      return new ViewProductCounterNewBinding(rootView, amountInput, decreaseButton, increaseButton,
          dailyLimitText, measureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewProductCounterNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected explicitly because the @NonNull annotation is not checked at run time, and bind
    // below runs on parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, and the returned view is ignored because bind searches
    // from parent. A parent that already holds views with these ids may yield those earlier
    // children rather than the newly added ones.
    inflater.inflate(LayoutIds.view_product_counter_new, parent);
    return bind(parent);
  }
}
