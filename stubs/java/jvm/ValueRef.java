// Stand-in for kotlin.jvm.internal.Ref.ObjectRef: a captured variable.
package jvm;

public final class ValueRef {
  public Object value;
}
