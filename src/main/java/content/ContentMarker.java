package content;

/**
 * Tags the component surface app.di2.BaseEcho; it declares nothing.
 */
public interface ContentMarker {
}
