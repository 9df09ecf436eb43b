// Stand-in for kotlin.reflect.KTypeProjection: a variance (null for a star) and a type.
package reflect;

public final class TypeProjection {
  public final Variance variance;
  public final TypeDescriptor type;

  public TypeProjection(Variance variance, TypeDescriptor type) {
    this.variance = variance;
    this.type = type;
  }
}
