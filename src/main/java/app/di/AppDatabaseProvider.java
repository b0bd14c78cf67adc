package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class AppDatabaseProvider implements Provider
{
    /**
     * The context is passed to the database module, which builds the database. The DAO providers
     * then receive this database as their argument.
     */
    public static app.storage.AppDatabase provideAppDatabase(app.di.DatabaseModule instance, android.content.Context context) {
        return StoreFactory.create(instance.provideAppDatabase(context));
    }
}
