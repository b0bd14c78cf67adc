/*
 * Holds a ComponentBuilder fetched from locator.ServiceLocator by class when constructed.
 */
package servicelocator;

import locator.ComponentBuilder;

public class ServiceHolder {

    private ComponentBuilder service;

    public ServiceHolder() {
        service = locator.ServiceLocator.get(ComponentBuilder.class);
    }

}
