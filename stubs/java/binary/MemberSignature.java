// Stand-in for kotlin-reflect's MemberSignature: a member's JVM name and descriptor, used as a map key.
package binary;

public final class MemberSignature {
  public final String signature;

  public MemberSignature(String signature) {
    this.signature = signature;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MemberSignature && ((MemberSignature) o).signature.equals(signature);
  }

  @Override
  public int hashCode() {
    return signature.hashCode();
  }
}
