package app.address;

/**
 * Tags the component surface app.di2.BaseBravo; it declares nothing.
 */
public interface AddressMarker {
}
