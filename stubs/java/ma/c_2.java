// Stand-in for Expo's React adapter internal module: gives legacy modules the React context (a).
package ma;

import com.facebook.react.bridge.ReactContext;

import java.util.Collections;
import java.util.List;

import ya.b_2;

public final class c_2 implements Ba.c_2 {
  public final ReactContext a;

  public c_2(ReactContext context) {
    this.a = context;
  }

  @Override
  public List b() {
    return Collections.singletonList(c_2.class);
  }

  @Override
  public void d(b_2 registry) {
  }
}
