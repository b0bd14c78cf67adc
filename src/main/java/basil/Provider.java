package basil;

/**
 * Tags the component surface app.di2.BaseBasil; it declares nothing.
 */
public interface Provider {
}
