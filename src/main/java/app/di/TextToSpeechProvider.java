/*
 * Supplies a BaseTextToSpeech from SpeechModule.provideTextToSpeech, given the Context, an
 * IAmTokenProvider and the Language and Speed settings.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import android.content.Context;

import com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenProvider;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import com.lorvato.aimybox.speechkit.yandex.cloud.Speed;
import com.lorvato.aimybox.texttospeech.BaseTextToSpeech;

public final class TextToSpeechProvider implements ProviderFactory {
    /**
     * All four inputs are forwarded unchanged and in declaration order. Dagger's null check throws
     * NullPointerException if the module returns null.
     */
    public static BaseTextToSpeech provide(SpeechModule module, Context context, IAmTokenProvider tokenProvider, Language language, Speed speed) {
        return Preconditions.checkNotNullFromProvides(module.provideTextToSpeech(context, tokenProvider, language, speed));
    }
}
