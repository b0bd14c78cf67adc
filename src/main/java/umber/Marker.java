package umber;

/**
 * Tags the component surface app.di2.BaseUmber; it declares nothing.
 */
public interface Marker {
}
