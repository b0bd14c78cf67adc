package app.smsverify

import td.iobyxmoadg_2

interface MelveNexComponent {
    /**
     * The binder is reached only through this provider.
     */
    val componentProvider: iobyxmoadg_2<MelveNexBinder>
}
