package app.di;

import android.content.Context;

import com.lorvato.aimybox.speechkit.yandex.cloud.IAmTokenProvider;
import com.lorvato.aimybox.speechkit.yandex.cloud.Language;
import com.lorvato.aimybox.speechkit.yandex.cloud.Speed;
import com.lorvato.aimybox.texttospeech.BaseTextToSpeech;

public final class TextToSpeechProvider implements td.iobyxmoadg_2 {
    /**
     * Context, token provider, language and speed are forwarded in order. The module fixes no
     * defaults for them here.
     */
    public static BaseTextToSpeech provide(SpeechModule module, Context context, IAmTokenProvider tokenProvider, Language language, Speed speed) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideTextToSpeech(context, tokenProvider, language, speed));
    }
}
