package textpopup;

/**
 * Tags the component surface app.di2.BaseSierra; it declares nothing.
 */
public interface TextPopupMarker {
}
