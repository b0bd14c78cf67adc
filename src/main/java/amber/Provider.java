package amber;

/**
 * Tags the component surface app.di2.BaseAmber; it declares nothing.
 */
public interface Provider {
}
