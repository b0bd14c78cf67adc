/*
 * A type argument: a KotlinType with a Variance projection kind, or a star projection; refine
 * returns a TypeProjection for the given refiner.
 */
package types.descriptors;

import model.TypeArgumentMarker;

public interface TypeProjection extends TypeArgumentMarker {
    KotlinType getType();

    Variance getProjectionKind();

    boolean isStarProjection();

    TypeProjection refine(kotlin.reflect.jvm.internal.impl.types.checker.lqeggnwhkg_2 kotlinTypeRefiner);
}
