package app.stories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import app.di2.LayoutIds;

/**
 * The binding class for the layout {@code R.layout#view_pausable_progress_bar}.
 */
public final class PausableProgressBarBinding implements ViewBinding {
  private final ProgressBar rootView;

  public final ProgressBar progressBar;

  private PausableProgressBarBinding(ProgressBar rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  /**
   * Inflate the view described by the file {@code R.layout#view_pausable_progress_bar}
   * from the given LayoutInflater without a parent and return the resulting binding.
   */
  public static PausableProgressBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view described by the file {@code R.layout#view_pausable_progress_bar}
   * from the given LayoutInflater, attach it to the given parent
   * ViewGroup if attachToParent is true, and return the resulting binding.
   */
  public static PausableProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_pausable_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is the only view, so there is no child lookup and no missing-ID path.
   */
  public static PausableProgressBarBinding bind(View rootView) {
    // Explicit null check gives a named NullPointerException instead of a failure inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar fails here with ClassCastException.
    ProgressBar view = (ProgressBar) rootView;
    // The root and progressBar fields refer to the same view.
    return new PausableProgressBarBinding(view, view);
  }
}
