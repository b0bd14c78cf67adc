package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Finds the adapter generated for a class by its generated name (`Outer_InnerJsonAdapter` for a
 * nested class, beside the class in its package) and builds it with this Moshi instance, and with
 * the type arguments for a generic class. Classes with no generated adapter are left to the next
 * factory.
 */
class AdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (rawType.isPrimitive || rawType.isArray || rawType.name.startsWith("java.") ||
            rawType.name.startsWith("kotlin.") || rawType.name.startsWith("android.")
        ) {
            return null
        }
        val adapterName = rawType.name.replace('$', '_') + "JsonAdapter"
        val adapterClass = try {
            Class.forName(adapterName, true, rawType.classLoader)
        } catch (notGenerated: ClassNotFoundException) {
            return null
        }
        val adapter = if (type is ParameterizedType) {
            adapterClass.getDeclaredConstructor(Moshi::class.java, Array<Type>::class.java)
                .newInstance(moshi, type.actualTypeArguments) as JsonAdapter<*>
        } else {
            adapterClass.getDeclaredConstructor(Moshi::class.java).newInstance(moshi) as JsonAdapter<*>
        }
        // A JSON null reads as null, as Moshi's own lookup of generated adapters gives it.
        return adapter.nullSafe()
    }
}
