/*
 * Builds and maintains the layered background of a MaterialButton. buildBackground assembles a
 * RippleDrawable whose content is an InsetDrawable around a two-layer list, a transparent stroke
 * layer at index 0 and the tinted background at index 1, and whose mask is rippleMask, then
 * installs it on the button. getShapeDrawable and getStrokeShape index into that structure, while
 * setShapeAppearance, updateStroke and updateInsets push changes into it or rebuild it.
 * buildBackground and updateStroke read the inset, tint, stroke and ripple fields at call time, so
 * new values show up after one of them runs.
 */
package app.button;

import D5.f_2;
import D5.g;
import D5.k;
import D5.v_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import app.view.L_2;

import com.google.android.material.button.MaterialButton;

import f3.D_2;

import java.util.WeakHashMap;

/** Helper for {@link MaterialButton} that builds and updates its background drawables. */
public final class MaterialButtonHelper {

  public final MaterialButton button;

  public k shapeAppearance;

  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int elevation;
  public int strokeWidth;
  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTintList;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public RippleDrawable rippleDrawable;
  public g rippleMask;

  public boolean checkable;
  public boolean tintRippleWithTheme = false;
  /**
   * When true, updateInsets leaves the current background alone and only shifts padding.
   */
  public boolean backgroundOverwritten = false;

  public int cornerRadius;
  public boolean pressed = false;
  public boolean enabled = true;

  public MaterialButtonHelper(MaterialButton view, k loader) {
    button = view;
    shapeAppearance = loader;
  }

  public final v_2 getStrokeShape() {
    // With the two layers a RippleDrawable gets from buildBackground, content and mask, this
    // returns layer 1; three or more layers yield layer 2, and one layer or none gives null.
    return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1
        ? rippleDrawable.getNumberOfLayers() > 2
            ? (v_2) rippleDrawable.getDrawable(2)
            : (v_2) rippleDrawable.getDrawable(1)
        : null;
  }

  public final g getShapeDrawable(boolean isOutline) {
    LayerDrawable layerDrawable = rippleDrawable;
    if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
      return null;
    }
    // Layer 0 of the ripple is an inset around the layer list of {outline, background}.
    LayerDrawable layerDrawable2 =
        (LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable();
    // false selects the tinted background at index 1, true the transparent stroke layer at index
    // 0.
    return (g) layerDrawable2.getDrawable(!isOutline ? 1 : 0);
  }

  public final void setShapeAppearance(k loader) {
    shapeAppearance = loader;
    // Each drawable is looked up again and skipped when missing, so calling this before any
    // background is built only stores the model.
    if (getShapeDrawable(/* isOutline= */ false) != null) {
      getShapeDrawable(/* isOutline= */ false).setShapeAppearanceModel(loader);
    }
    if (getShapeDrawable(/* isOutline= */ true) != null) {
      getShapeDrawable(/* isOutline= */ true).setShapeAppearanceModel(loader);
    }
    if (getStrokeShape() != null) {
      getStrokeShape().setShapeAppearanceModel(loader);
    }
  }

  /**
   * Moves the top and bottom insets while keeping the content in place: padding read before the
   * rebuild is shifted by the change in each inset. For example, top padding 10 with the inset
   * going from 4 to 6 becomes 10 + 6 - 4 = 12.
   */
  public final void updateInsets(int newInsetTop, int newInsetBottom) {
    WeakHashMap weakHashMap = L_2.a;
    int paddingStart = button.getPaddingStart();
    int paddingTop = button.getPaddingTop();
    int paddingEnd = button.getPaddingEnd();
    int paddingBottom = button.getPaddingBottom();
    // The old insets are saved before being overwritten, since the padding shift needs both values
    // and buildBackground reads the new ones.
    int oldInsetTop = insetTop;
    int oldInsetBottom = insetBottom;
    insetBottom = newInsetBottom;
    insetTop = newInsetTop;
    if (!backgroundOverwritten) {
      buildBackground();
    }
    button.setPaddingRelative(
        paddingStart,
        paddingTop + newInsetTop - oldInsetTop,
        paddingEnd,
        paddingBottom + newInsetBottom - oldInsetBottom);
  }

  public final void buildBackground() {
    // Create a drawable for the button's background and stroke.
    g shapeDrawable = new g(shapeAppearance);
    shapeDrawable.h(button.getContext());
    shapeDrawable.setTintList(backgroundTintList);
    PorterDuff.Mode mode = backgroundTintMode;
    if (mode != null) {
      shapeDrawable.setTintMode(mode);
    }
    float backgroundStrokeWidth = strokeWidth;
    ColorStateList backgroundStrokeColor = strokeColor;
    shapeDrawable.a.j = backgroundStrokeWidth;
    shapeDrawable.invalidateSelf();
    f_2 backgroundState = shapeDrawable.a;
    // The color is stored and onStateChange rerun only when it is a different object; an equal but
    // separate ColorStateList still counts as a change.
    if (backgroundState.d != backgroundStrokeColor) {
      backgroundState.d = backgroundStrokeColor;
      shapeDrawable.onStateChange(shapeDrawable.getState());
    }

    // Create a transparent drawable whose stroke uses a color from the button's theme.
    g shapeDrawable2 = new g(shapeAppearance);
    shapeDrawable2.setTint(0);
    float outlineStrokeWidth = strokeWidth;
    // With tintRippleWithTheme off the stroke color is 0, so this layer draws nothing visible.
    int outlineStrokeColor = tintRippleWithTheme ? D_2.o(2130968863, button) : 0;
    shapeDrawable2.a.j = outlineStrokeWidth;
    shapeDrawable2.invalidateSelf();
    ColorStateList outlineStrokeColors = ColorStateList.valueOf(outlineStrokeColor);
    f_2 outlineState = shapeDrawable2.a;
    if (outlineState.d != outlineStrokeColors) {
      outlineState.d = outlineStrokeColors;
      shapeDrawable2.onStateChange(shapeDrawable2.getState());
    }

    // Fall back to a transparent ripple color when none is set.
    ColorStateList colorStateList = this.rippleColor;
    if (colorStateList == null) {
      colorStateList = ColorStateList.valueOf(0);
    }
    // Order matters: getShapeDrawable expects this layer at index 0 and the background at index 1.
    LayerDrawable layerDrawable1 =
        new LayerDrawable(new Drawable[]{shapeDrawable2, shapeDrawable});

    rippleMask = new g(shapeAppearance);
    rippleMask.setTint(-1);

    // The inset fields are read here, which is why updateInsets sets them before rebuilding.
    rippleDrawable =
        new RippleDrawable(
            colorStateList,
            new InsetDrawable(layerDrawable1, insetLeft, insetTop, insetRight, insetBottom),
            rippleMask);

    button.setInternalBackground(rippleDrawable);

    // false fetches the tinted background layer, which gets the elevation and the button's current
    // drawable state right away.
    g shapeDrawableOutline = getShapeDrawable(false);
    if (shapeDrawableOutline != null) {
      shapeDrawableOutline.i(elevation);
      shapeDrawableOutline.setState(button.getDrawableState());
    }
  }

  public final void updateStroke() {
    // Updates both layers in place without rebuilding, so insets and tint stay as they are; it
    // does nothing before the first buildBackground, and the stroke layer is refreshed only when
    // the background layer exists.
    g shapeDrawable = getShapeDrawable(false);
    g shapeDrawable2 = getShapeDrawable(true);
    if (shapeDrawable != null) {
      float backgroundStrokeWidth = strokeWidth;
      ColorStateList backgroundStrokeColor = strokeColor;
      shapeDrawable.a.j = backgroundStrokeWidth;
      shapeDrawable.invalidateSelf();
      f_2 backgroundState = shapeDrawable.a;
      if (backgroundState.d != backgroundStrokeColor) {
        backgroundState.d = backgroundStrokeColor;
        shapeDrawable.onStateChange(shapeDrawable.getState());
      }
      if (shapeDrawable2 != null) {
        float outlineStrokeWidth = strokeWidth;
        int outlineStrokeColor = tintRippleWithTheme ? D_2.o(2130968863, button) : 0;
        shapeDrawable2.a.j = outlineStrokeWidth;
        shapeDrawable2.invalidateSelf();
        ColorStateList outlineStrokeColors = ColorStateList.valueOf(outlineStrokeColor);
        f_2 outlineState = shapeDrawable2.a;
        if (outlineState.d != outlineStrokeColors) {
          outlineState.d = outlineStrokeColors;
          shapeDrawable2.onStateChange(shapeDrawable2.getState());
        }
      }
    }
  }
}
