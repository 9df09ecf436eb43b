/*
 * Installs composable content as the preview activity's content view. If the first child of the
 * content frame is already a ComposeHostView, that host is reused and only its content is
 * replaced. Otherwise a new host is built, the activity is stored on the decor view wherever no
 * owner is found, and the host is then set as the content view.
 */
package ui.preview;

import common.SavedStateOwners;

import views.ViewParents;

import composition.ComposableContent;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.tooling.PreviewActivity;
import androidx.lifecycle.T;
import androidx.lifecycle.ViewModelStoreOwner;

import hostviews.ComposeHostView;

public abstract class PreviewContentSetter {

    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setContent(PreviewActivity previewActivity, ComposableContent content) {
        Object parent = previewActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup viewGroup = (ViewGroup) parent;
        // getChildAt returns null when the frame is empty, so an empty frame takes the path that
        // builds a new host.
        View childAt = viewGroup.getChildAt(0);
        ViewModelStoreOwner tagOwner = null;
        ComposeHostView existingView = childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;

        // The reuse path returns early, so the owner setup below runs only when a new host is
        // created.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView hostView = new ComposeHostView(previewActivity);
        hostView.setParentCompositionContext(null);
        hostView.setContent(content);

        View decorView = previewActivity.getWindow().getDecorView();
        // T.g runs only when T.e returns null, so an existing value on the decor view is kept.
        if (T.e(decorView) == null) {
            T.g(decorView, previewActivity);
        }
        // Walk up from the decor view looking for an owner stored under the tag.
        View view = decorView;
        while (view != null) {
            Object tag = view.getTag(2131362322);
            ViewModelStoreOwner taggedOwner = tag instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) tag : null;
            if (taggedOwner != null) {
                tagOwner = taggedOwner;
                break;
            }
            // The walk ends at the root, where the parent is null or not a View.
            ViewParent viewParent = ViewParents.getParent(view);
            view = viewParent instanceof View ? (View) viewParent : null;
        }
        // The activity goes under this tag only if no view on the path already held an owner
        // there.
        if (tagOwner == null) {
            decorView.setTag(2131362322, previewActivity);
        }
        // The activity is registered only when no owner is found, so an existing one is never
        // overwritten.
        if (SavedStateOwners.get(decorView) == null) {
            SavedStateOwners.set(decorView, previewActivity);
        }
        previewActivity.setContentView(hostView, DEFAULT_LAYOUT_PARAMS);
    }
}
