// Stand-in for the RuStore push client's configuration holder: b is the installed configuration,
// c its logger.
package Xf;

import com.vk.push.common.Logger;

public class d_2 {
  public static volatile d_2 b;
  public final Logger c;

  public d_2(Logger c) {
    this.c = c;
  }
}
