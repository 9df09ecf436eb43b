// Stand-in for the compiler's string concatenation helpers (e = four parts joined, i = a builder
// holding five parts).
package y;

public final class x_2 {
  public static String e(String a, String b, String c, String d) {
    return a + b + c + d;
  }

  public static StringBuilder i(String a, String b, String c, String d, String e) {
    return new StringBuilder(a).append(b).append(c).append(d).append(e);
  }
}
