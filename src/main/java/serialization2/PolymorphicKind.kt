/*
 * Serial kind for polymorphic values, with Open as one such variant.
 */
package serialization2

public sealed class PolymorphicKind : SerialKind() {
    public object Open : PolymorphicKind()
}
