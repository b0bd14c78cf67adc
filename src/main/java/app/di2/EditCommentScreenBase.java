/*
 * Unites GeneratedComponent with FeedbackComponent and FeedbackFeatureProvider, and all its
 * members are inherited from these.
 */
package app.di2;

import app.form.FeedbackComponent;
import app.form.FeedbackFeatureProvider;
import dagger.hilt.internal.GeneratedComponent;

public abstract class EditCommentScreenBase implements GeneratedComponent, FeedbackComponent, FeedbackFeatureProvider {
}
