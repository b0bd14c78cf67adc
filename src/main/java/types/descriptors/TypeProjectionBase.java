/*
 * Gives every TypeProjection subclass equals, hashCode and toString built only from its star flag,
 * projection kind and type.
 */
package types.descriptors;

public abstract class TypeProjectionBase implements TypeProjection {
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality accepts any TypeProjection, not only subclasses of this base.
        if (!(o instanceof TypeProjection)) return false;

        TypeProjection that = (TypeProjection) o;
        if (this.isStarProjection() != that.isStarProjection()) return false;
        if (getProjectionKind() != that.getProjectionKind()) return false;
        if (!getType().equals(that.getType())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = getProjectionKind().hashCode();
        // If TypeUtils.noExpectedType holds for the type, 19 stands in for the type's hash;
        // otherwise a star projection adds 17. With kind hash h and a star projection, the result
        // is 31*h+17.
        result = TypeUtils.noExpectedType(getType()) ? 31 * result + 19 : 31 * result + (isStarProjection() ? 17 : getType().hashCode());
        return result;
    }

    @Override
    public String toString() {
        if (isStarProjection()) {
            return "*";
        }
        // An invariant projection prints only its type; any other kind prints the kind, a space,
        // then the type.
        if (getProjectionKind() == Variance.INVARIANT) {
            return getType().toString();
        }
        return getProjectionKind() + " " + getType();
    }
}
