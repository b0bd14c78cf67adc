package builder;

import component.Component;

/**
 * Builder for a Component that takes no bound instance.
 */
public interface ComponentBuilder {
  Component build();
}
