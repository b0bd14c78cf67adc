package smscode;

/**
 * Tags the component surface app.di2.SmsCodeScreenBase; it declares nothing.
 */
public interface SmsCodeComponent {
}
