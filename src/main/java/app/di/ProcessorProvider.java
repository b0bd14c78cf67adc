package app.di;

import app.thread.HashGenerator;

/**
 * Supplies the HashGenerator from ChatModule.provideHashGenerator.
 */
public final class ProcessorProvider implements td.iobyxmoadg_2 {
    public static HashGenerator provide(ChatModule chatModule) {
        return fd.zoijcleaow_2.wkgbmnqykc(chatModule.provideHashGenerator());
    }
}
