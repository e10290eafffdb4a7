/*
 * Holds one registry built from five empty maps and a false flag; every getModule call returns
 * that same instance.
 */
package serialization

object DefaultModuleHolder {
    private val module: SerializerRegistry = SerializerRegistryImpl(
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        emptyMap(),
        false
    )

    fun getModule(): SerializerRegistry {
        return module
    }
}
