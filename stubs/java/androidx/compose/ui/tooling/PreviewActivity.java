// Stand-in for Compose's PreviewActivity: the activity that shows one composable preview.
package androidx.compose.ui.tooling;

import androidx.core.app.ComponentActivity;

/**
 * Empty, unlike Compose's PreviewActivity, which shows the composable named in its intent.
 */
public class PreviewActivity extends ComponentActivity {
}
