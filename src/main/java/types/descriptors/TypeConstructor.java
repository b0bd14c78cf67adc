/*
 * Describes a Kotlin type constructor: its declaring classifier, type parameters, supertypes,
 * built-ins and a denotable flag. refine returns a TypeConstructor for the given refiner, so
 * callers should use its result rather than assume the receiver changes.
 */
package types.descriptors;

import builtins.KotlinBuiltIns;
import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;
import java.util.Collection;
import java.util.List;
import model.TypeConstructorMarker;

public interface TypeConstructor extends TypeConstructorMarker {
    KotlinBuiltIns getBuiltIns();

    ClassifierDescriptor getDeclarationDescriptor();

    List<TypeParameterDescriptor> getParameters();

    Collection<KotlinType> getSupertypes();

    TypeConstructor refine(kotlin.reflect.jvm.internal.impl.types.checker.lqeggnwhkg_2 kotlinTypeRefiner);

    boolean isDenotable();
}
