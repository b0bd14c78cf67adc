package ru.caldefen.presentation.screen.storyview;

import com.google.android.exoplayer2.source.ojitshcjhn_2;

/**
 * Writes the field directly; it must stay visible from this package.
 */
public final class SparStoryFragmentMembersInjector {

    public static void injectMediaSourceFactory(SparStoryFragment instance, ojitshcjhn_2.iobyxmoadg_2 mediaSourceFactory) {
        instance.mediaSourceFactory = mediaSourceFactory;
    }
}
