// Stand-in for kotlin-reflect's ClassData: a class's metadata with where it came from.
package deserialization;

import descriptors.SourceElement;
import proto.ClassProto;
import shared.SharedState;
import versions.BinaryVersion;

public class ClassData {
  public final SharedState state;
  public final ClassProto classProto;
  public final BinaryVersion version;
  public final SourceElement source;

  public ClassData(SharedState state, ClassProto classProto, BinaryVersion version, SourceElement source) {
    this.state = state;
    this.classProto = classProto;
    this.version = version;
    this.source = source;
  }
}
