// Stand-in for AppCompat's AppCompatActivity: an activity that is a LifecycleOwner.
package k;

import androidx.core.app.ComponentActivity;

public class h_2 extends ComponentActivity {
}
