// Stand-in for kotlin-reflect's ProtoBuf.Class: the metadata of one class, named by a string table index.
package proto;

public class ClassProto {
  public final int fqNameIndex;

  public ClassProto(int fqNameIndex) {
    this.fqNameIndex = fqNameIndex;
  }
}
