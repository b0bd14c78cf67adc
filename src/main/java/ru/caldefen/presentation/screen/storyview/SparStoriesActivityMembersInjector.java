/*
 * Holds one static setter that stores an AnalyticsTracker in a SparStoriesActivity's
 * analyticsTracker field.
 */
package ru.caldefen.presentation.screen.storyview;

import app.analytics3.AnalyticsTracker;

public final class SparStoriesActivityMembersInjector {
    public static void injectViewModelFactory(SparStoriesActivity instance, AnalyticsTracker tracker) {
        instance.analyticsTracker = tracker;
    }
}
