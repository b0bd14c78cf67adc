package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.form.FeedbackComponent;
import app.form.FeedbackFeatureProvider;

/**
 * Component surface for the feedback screen and its binder provider.
 */
abstract public class ScreenBaseQ implements GeneratedComponent, FeedbackComponent, FeedbackFeatureProvider {
}
