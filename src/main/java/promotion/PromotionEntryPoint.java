package promotion;

/**
 * Tags the component surface app.di2.PromotionScreenBase; it declares nothing.
 */
public interface PromotionEntryPoint {
}
