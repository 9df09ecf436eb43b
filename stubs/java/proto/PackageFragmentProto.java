// Stand-in for kotlin-reflect's ProtoBuf.PackageFragment: the classes of one package fragment.
package proto;

import java.util.List;

public class PackageFragmentProto {
  public final List<ClassProto> classes;

  public PackageFragmentProto(List<ClassProto> classes) {
    this.classes = classes;
  }
}
