package whiskey;

/**
 * Tags the component surface app.di2.BaseWhiskey; it declares nothing.
 */
public interface Marker {
}
