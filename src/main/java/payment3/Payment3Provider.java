package payment3;

/**
 * Tags the component surface app.di2.BaseRiver; it declares nothing.
 */
public interface Payment3Provider {
}
