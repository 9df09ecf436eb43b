// Stand-in for kotlin.random.Random's default instance: b() is nextInt().
package Xc;

import kotlin.random.Random;

public final class e_2 {
  public static final e_2 Y = new e_2();

  public int b() {
    return Random.Default.nextInt();
  }
}
