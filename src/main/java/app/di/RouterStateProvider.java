package app.di;

import app.state.StateProvider;

public final class RouterStateProvider implements td.iobyxmoadg_2 {
    /**
     * Returns what the holder exposes; no new StateProvider is created here.
     */
    public static StateProvider provide(RouterHolder holder) {
        return fd.zoijcleaow_2.wkgbmnqykc(holder.getProvider());
    }
}
