/*
 * Builds the Context that a view should inflate with. It reads materialThemeOverlay from the
 * view's attributes and default style, and wraps the context in a ContextThemeWrapper for that
 * overlay unless the overlay is zero or already applied. On a new wrapper it then applies the
 * caller's extra overlay attributes, followed by the view's own android:theme or app:theme, so the
 * view's theme wins wherever they overlap. When no wrapping happens the original context is
 * returned and none of these styles are applied.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayWrapper {
  /**
   * The order matters: index 0, android:theme, takes precedence over index 1, app:theme.
   */
  private static final int[] themeAttrs = new int[] {
      android.R.attr.theme,
      androidx.appcompat.R.attr.theme
  };

  private static final int[] overlayAttrs = new int[] {
      com.google.android.material.R.attr.materialThemeOverlay
  };

  /**
   * Returns android:theme when set, otherwise app:theme, and 0 when neither is set.
   */
  private static int readThemeResId(@NonNull Context context, @Nullable AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);

    int themeResId = ta.getResourceId(0, 0);
    int appCompatThemeResId = ta.getResourceId(1, 0);

    ta.recycle();

    if (themeResId != 0) {
      return themeResId;
    }

    return appCompatThemeResId;
  }

  @NonNull
  private static int[] readResourceIds(
      final @NonNull Context context,
      final @Nullable AttributeSet attrs,
      final @NonNull int[] attributeIds,
      final int defStyleAttr,
      final int defStyleRes) {
    // Unset attributes give 0; an empty attributeIds array skips the style lookup and returns an
    // empty array.
    int[] overlayIds = new int[attributeIds.length];

    if (attributeIds.length > 0) {
      TypedArray typedArray =
          context.obtainStyledAttributes(attrs, attributeIds, defStyleAttr, defStyleRes);

      for (int i = 0; i < attributeIds.length; i++) {
        overlayIds[i] = typedArray.getResourceId(i, 0);
      }
      typedArray.recycle();
    }

    return overlayIds;
  }

  private static int readOverlayTheme(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    final int[] overlayResourceIds =
        readResourceIds(context, attrs, overlayAttrs, defStyleAttr, defStyleRes);

    // overlayAttrs holds one attribute, so index 0 is the materialThemeOverlay value.
    return overlayResourceIds[0];
  }

  @NonNull
  public static Context wrapContext(
      @NonNull final Context context,
      @Nullable AttributeSet attributeSet,
      int defStyleAttr,
      int defStyleRes) {
    return wrapContextWithOverlays(context, attributeSet, defStyleAttr, defStyleRes, new int[]{});
  }

  @NonNull
  public static Context wrapContextWithOverlays(
      @NonNull final Context context,
      @Nullable AttributeSet attributeSet,
      int defStyleAttr,
      int defStyleRes,
      @NonNull final int[] overlayAttributeIds) {
    int themeOverlayId =
        readOverlayTheme(context, attributeSet, defStyleAttr, defStyleRes);

    // True when the context is already a wrapper for this same overlay, which prevents wrapping it
    // twice.
    boolean wrapped =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

    Context contextThemeWrapper;
    if (themeOverlayId != 0 && !wrapped) {
      contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayId);
    } else {
      return context;
    }

    // attributes are read from the original context, styles go onto the wrapper
    final int[] overlayResourceIds =
        readResourceIds(context, attributeSet, overlayAttributeIds, defStyleAttr, defStyleRes);

    // Styles are applied in array order with force true, so a later overlay overrides an earlier
    // one for the same attribute.
    for (int overlayResourceId : overlayResourceIds) {
      if (overlayResourceId != 0) {
        contextThemeWrapper.getTheme().applyStyle(overlayResourceId, true);
      }
    }

    // Applied last so the view's own theme overrides values from the overlays above.
    int themeResId = readThemeResId(context, attributeSet);
    if (themeResId != 0) {
      contextThemeWrapper.getTheme().applyStyle(themeResId, true);
    }
    return contextThemeWrapper;
  }
}
