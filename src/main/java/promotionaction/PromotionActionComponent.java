package promotionaction;

/**
 * Tags the component surface app.di2.PromotionActionScreenBase; it declares nothing.
 */
public interface PromotionActionComponent {
}
