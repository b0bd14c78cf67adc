package od;

/**
 * Empty generic interface whose T becomes the T of iobyxmoadg_2.
 */
public interface zoijcleaow_2 <T> {
}
