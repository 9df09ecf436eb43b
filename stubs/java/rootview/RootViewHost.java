// Stand-in for React Native's ReactRootView: a root view with its touch and pointer dispatchers.
package rootview;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.G_2;
import com.facebook.react.uimanager.g_2;
import com.facebook.react.uimanager.h_2;

public class RootViewHost extends FrameLayout implements G_2 {
  public h_2 eventDispatcher;
  public g_2 pointerDispatcher;

  public RootViewHost(Context context) {
    super(context);
  }
}
