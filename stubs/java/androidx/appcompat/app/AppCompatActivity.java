// Stand-in for AppCompat's AppCompatActivity: an activity that is a LifecycleOwner.
package androidx.appcompat.app;

import androidx.core.app.ComponentActivity;

/**
 * Empty, unlike AppCompat's AppCompatActivity, which extends FragmentActivity and sets up its
 * delegate.
 */
public class AppCompatActivity extends ComponentActivity {
}
