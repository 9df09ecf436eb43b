/*
 * Builds a themed context for a view. When the style attributes name an overlay theme that is not
 * already applied, the context is wrapped in that overlay. A theme named by the view's attributes
 * is then applied on top of it. Otherwise the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayHelper {

    /**
     * Index 0 is android:theme and index 1 a second theme attribute, used only when the first is
     * unset.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, 2130969704};
    public static final int[] overlayAttrs = {2130969331};

    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // Zero means the attribute resolved to no resource.
        int overlayTheme = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        
        // Skip wrapping when no overlay is set or the context already carries it
        boolean isCurrentTheme = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayTheme;
        if (overlayTheme == 0 || isCurrentTheme) {
            return context;
        }

        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayTheme);
        // Read with no default style, so only the view's attributes and the current theme supply
        // these values.
        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int primaryTheme = ta.getResourceId(0, 0);
        int fallbackTheme = ta.getResourceId(1, 0);
        ta.recycle();

        int finalTheme = primaryTheme != 0 ? primaryTheme : fallbackTheme;
        if (finalTheme != 0) {
            // Passing true lets this theme's values replace those already set by the overlay.
            wrapper.getTheme().applyStyle(finalTheme, true);
        }
        return wrapper;
    }
}
