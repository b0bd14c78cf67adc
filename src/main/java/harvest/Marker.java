package harvest;

/**
 * Tags the component surface app.di2.BaseHarvest; it declares nothing.
 */
public interface Marker {
}
