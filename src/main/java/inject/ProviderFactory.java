package inject;

/**
 * Marker of the generated provider classes whose static methods hand the graph its instances.
 */
public interface ProviderFactory {
}
