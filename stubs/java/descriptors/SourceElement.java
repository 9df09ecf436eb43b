// Stand-in for kotlin-reflect's SourceElement; NONE marks a declaration without a source.
package descriptors;

import sources.SourceInfo;

public class SourceElement extends SourceInfo {
  public static final SourceElement NONE = new SourceElement();
}
