package app.di;

import voiceassistant.reply.VoiceReplyParser;
import app.voiceassistant5.VoiceAssistantClient;
import app.voiceassistant5.VoiceAssistantDialogApi;

public final class DialogApiProvider implements td.iobyxmoadg_2 {
    /**
     * The client and parser are passed unchanged to the module, which builds the dialog API from
     * them.
     */
    public static VoiceAssistantDialogApi provide(SpeechModule module, VoiceAssistantClient client, VoiceReplyParser parser) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideDialogApi(client, parser));
    }
}
