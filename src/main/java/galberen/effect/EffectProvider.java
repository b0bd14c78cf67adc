package galberen.effect;

/**
 * Tags the component surface app.di2.BaseEmber; it declares nothing.
 */
public interface EffectProvider {
}
