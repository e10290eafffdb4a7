/*
 * Serial kinds for structured values: classes, lists, maps and singleton objects.
 */
package serialization2

public sealed class StructureKind : SerialKind() {
    public object ClassKind : StructureKind()
    public object ListKind : StructureKind()
    public object MapKind : StructureKind()
    public object ObjectKind : StructureKind()
}
