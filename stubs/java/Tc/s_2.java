// Stand-in for kotlin.jvm.internal.Reflection under its renamed members (c = typeOf; a.b =
// factory.getOrCreateKotlinClass).
package Tc;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class s_2 {
  public static final s_2 a = new s_2();

  public static KType c(Class<?> type) {
    return Reflection.typeOf(type);
  }

  public KClass<?> b(Class<?> type) {
    return Reflection.getOrCreateKotlinClass(type);
  }
}
