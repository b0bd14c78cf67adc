package app.di;

import app.voiceassistant4.VoiceAssistantMapper;
import app.voiceassistant.mapping.VoiceReplyMapper;

public final class AimyboxEventConverterProvider implements td.iobyxmoadg_2 {
    /**
     * Converts with the given VoiceReplyMapper; the result is exposed as VoiceAssistantMapper.
     */
    public static VoiceAssistantMapper provide(SpeechModule module, VoiceReplyMapper mapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideAimyboxEventConverter(mapper));
    }
}
