/*
 * Builds an iobyxmoadg_2 from a zoijcleaow_2 source through qd, rd and sd helpers.
 */
package od;

public abstract class iobyxmoadg_2 <T> {

    public static <T> iobyxmoadg_2<T> iobyxmoadg(zoijcleaow_2<T> source) {
        qd.iobyxmoadg_2.iobyxmoadg(source, "source is null");
        return sd.iobyxmoadg_2.iobyxmoadg(new rd.iobyxmoadg_2<>(source));
    }
}
