/*
 * Forwards to DefaultModuleHolder, so every caller receives the same shared registry instance.
 */
package serialization

object ModuleProvider {
    fun getDefaultModule(): SerializerRegistry {
        return DefaultModuleHolder.getModule()
    }
}
