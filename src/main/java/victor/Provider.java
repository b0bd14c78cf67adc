package victor;

/**
 * Tags the component surface app.di2.BaseVictor; it declares nothing.
 */
public interface Provider {
}
