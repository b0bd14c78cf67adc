package login;

/**
 * Tags the component surface app.di2.LoginScreenBase; it declares nothing.
 */
public interface LoginScreenComponent {
}
