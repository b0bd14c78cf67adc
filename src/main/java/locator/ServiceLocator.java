package locator;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the implementation registered for a service type with {@link ServiceLoader}.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    /**
     * Returns the first implementation registered for the type; throws
     * {@link java.util.NoSuchElementException} when none is registered.
     */
    public static <T> T get(Class<T> type) {
        Iterator<T> services = ServiceLoader.load(type, type.getClassLoader()).iterator();
        return services.next();
    }
}
