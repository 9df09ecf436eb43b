// Stand-in for Expo's React adapter internal module: gives legacy modules the React context (a).
package ma;

import com.facebook.react.bridge.ReactContext;

import java.util.Collections;
import java.util.List;

import expo.modules.core.ModuleRegistry;
import expo.modules.core.interfaces.InternalModule;

public final class c_2 implements InternalModule {
  public final ReactContext a;

  public c_2(ReactContext context) {
    this.a = context;
  }

  @Override
  public List getExportedInterfaces() {
    return Collections.singletonList(c_2.class);
  }

  @Override
  public void onCreate(ModuleRegistry registry) {
  }
}
