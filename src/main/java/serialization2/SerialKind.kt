/*
 * Base of the serial kinds; each kind's string and hash come from its simple class name.
 */
package serialization2

public sealed class SerialKind {

    public override fun hashCode(): Int {
        return toString().hashCode()
    }

    public override fun toString(): String {
        return this::class.simpleName!!
    }

    public object EnumKind : SerialKind()

    public object ContextualKind : SerialKind()
}
