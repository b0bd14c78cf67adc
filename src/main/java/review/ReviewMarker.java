package review;

/**
 * Tags the component surface app.di2.BaseFern; it declares nothing.
 */
public interface ReviewMarker {
}
