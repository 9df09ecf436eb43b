/*
 * Supplies Kotlin KType values that describe argument types, chosen by the kind passed at
 * construction: kinds 0 and 1 give Promise, kinds 2 to 4 give String, and any other kind gives
 * List<Map<String, String>>. Each is built through Reflection.typeOf with invariant projections.
 */
package app.token;

import expo.modules.kotlin.Promise;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

public final class TypeSupplier implements Function0<Object> {
  public static final TypeSupplier PROMISE_TYPE;
  public static final TypeSupplier PROMISE_TYPE_COPY;
  public static final TypeSupplier STRING_TYPE;
  public static final TypeSupplier STRING_TYPE_COPY;
  public static final TypeSupplier STRING_TYPE_THIRD;
  public static final TypeSupplier MAP_LIST_TYPE;
  public final int kind;

  public TypeSupplier(int n) {
    this.kind = n;
  }

  @Override
  public final Object invoke() {
    Object map;
    switch (this.kind) {
      // Although written first, default handles only kinds with no case label, which among the
      // static instances is kind 5 alone.
      default: {
        KTypeProjection typeReference2 = KTypeProjection.invariant(Reflection.typeOf(Map.class, KTypeProjection.invariant(Reflection.typeOf(String.class)), KTypeProjection.invariant(Reflection.typeOf(String.class))));
        map = Reflection.typeOf(List.class, typeReference2);
        return map;
      }
      case 0:
      case 1: {
        map = Reflection.typeOf(Promise.class);
        return map;
      }
      // Kinds 2 to 4 fall out of the switch to the String type below.
      case 2: 
      case 3: 
      case 4: 
    }
    map = Reflection.typeOf(String.class);
    return map;
  }

  static {
    // Each static instance fixes one kind, and the _COPY and _THIRD instances return the same type
    // as their namesakes.
    PROMISE_TYPE = new TypeSupplier(0);
    PROMISE_TYPE_COPY = new TypeSupplier(1);
    STRING_TYPE = new TypeSupplier(2);
    STRING_TYPE_COPY = new TypeSupplier(3);
    STRING_TYPE_THIRD = new TypeSupplier(4);
    MAP_LIST_TYPE = new TypeSupplier(5);
  }
}
