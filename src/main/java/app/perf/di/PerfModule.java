/*
 * Holds what the factories in this package hand out. Four values, namely the app object, config
 * source and two component providers, are fixed at construction and read back through
 * package-private getters. The manager and config accessors instead call static entry points each
 * time they are asked. None of these methods checks for null, so the null checks are done in the
 * factories' provide methods.
 */
package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import component.ComponentProvider;
import session.SessionFactory;
import settings.ConfigSource;

public class PerfModule {

    private final ConfigSource configResolver;
    private final ComponentProvider<com.google.firebase.remoteconfig.ppxfxbqfkf_2> remoteConfigProvider;
    private final ComponentProvider<SessionFactory> sessionProvider;

    private final com.google.firebase.eablkybsjg_2 firebaseApp;

    /**
     * Calls RemoteConfigManager.getInstance() on every call instead of keeping a reference, so
     * this module stores no manager field.
     */
    RemoteConfigManager remoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager sessionManager() {
        return SessionManager.getInstance();
    }

    /**
     * This value comes from the static lqeggnwhkg() call rather than from a constructor argument,
     * so it does not depend on how the module was built.
     */
    com.google.firebase.perf.config.iobyxmoadg_2 perfConfig() {
        return com.google.firebase.perf.config.iobyxmoadg_2.lqeggnwhkg();
    }

    /**
     * The arguments are stored as given, without checks; a null here only comes to light when a
     * factory's provide method reads it.
     */
    public PerfModule(com.google.firebase.eablkybsjg_2 firebaseApp, ConfigSource configResolver, ComponentProvider<com.google.firebase.remoteconfig.ppxfxbqfkf_2> remoteConfigProvider, ComponentProvider<SessionFactory> sessionProvider) {
        this.firebaseApp = firebaseApp;
        this.configResolver = configResolver;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionProvider = sessionProvider;
    }

    ComponentProvider<SessionFactory> getSessionProvider() {
        return this.sessionProvider;
    }

    ConfigSource getConfigResolver() {
        return this.configResolver;
    }

    ComponentProvider<com.google.firebase.remoteconfig.ppxfxbqfkf_2> getRemoteConfigProvider() {
        return this.remoteConfigProvider;
    }

    com.google.firebase.eablkybsjg_2 getFirebaseApp() {
        return this.firebaseApp;
    }
}
