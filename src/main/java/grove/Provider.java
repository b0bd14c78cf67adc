package grove;

/**
 * Tags the component surface app.di2.BaseGrove; it declares nothing.
 */
public interface Provider {
}
