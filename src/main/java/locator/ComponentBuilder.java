package locator;

/**
 * A builder that the service locator hands out; implementations are registered as services
 * (META-INF/services/locator.ComponentBuilder).
 */
public interface ComponentBuilder {
}
