/*
 * Presents another Drawable as if it were this one: drawing, sizing, padding, state, level, alpha,
 * filter, tint and hotspot calls are forwarded to the wrapped drawable, with tint, mirroring and
 * hotspot calls routed through DrawableCompat. The wrapper registers itself as the wrapped
 * drawable's callback, so invalidation and scheduling requests coming back from it are sent on
 * through this wrapper's own callback. setWrappedDrawable can swap the inner drawable at any time
 * and carries state, visibility, level and bounds over to the replacement.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class WrappedDrawable extends Drawable implements Drawable.Callback {
  /**
   * Every forwarding method dereferences this field, so a drawable must be set before any of them
   * is called; setWrappedDrawable keeps the callback registration in step with it, which assigning
   * the public field directly skips.
   */
  public Drawable wrappedDrawable;

  public WrappedDrawable(Drawable drawable) {
    setWrappedDrawable(drawable);
  }

  public Drawable getWrappedDrawable() {
    return this.wrappedDrawable;
  }

  @Override
  public void draw(Canvas canvas) {
    wrappedDrawable.draw(canvas);
  }

  @Override
  public int getChangingConfigurations() {
    return wrappedDrawable.getChangingConfigurations();
  }

  @Override
  public Drawable getCurrent() {
    return wrappedDrawable.getCurrent();
  }

  @Override
  public int getIntrinsicHeight() {
    return wrappedDrawable.getIntrinsicHeight();
  }

  @Override
  public int getIntrinsicWidth() {
    return wrappedDrawable.getIntrinsicWidth();
  }

  @Override
  public int getMinimumHeight() {
    return wrappedDrawable.getMinimumHeight();
  }

  @Override
  public int getMinimumWidth() {
    return wrappedDrawable.getMinimumWidth();
  }

  @Override
  public int getOpacity() {
    return wrappedDrawable.getOpacity();
  }

  @Override
  public boolean getPadding(Rect padding) {
    return wrappedDrawable.getPadding(padding);
  }

  @Override
  public int[] getState() {
    return wrappedDrawable.getState();
  }

  @Override
  public Region getTransparentRegion() {
    return wrappedDrawable.getTransparentRegion();
  }

  /**
   * Called by the wrapped drawable; the request is raised again against this wrapper so that
   * whatever holds the wrapper redraws it.
   */
  @Override
  public void invalidateDrawable(Drawable who) {
    invalidateSelf();
  }

  @Override
  public boolean isAutoMirrored() {
    return DrawableCompat.isAutoMirrored(wrappedDrawable);
  }

  @Override
  public boolean isStateful() {
    return wrappedDrawable.isStateful();
  }

  @Override
  public void jumpToCurrentState() {
    DrawableCompat.jumpToCurrentState(wrappedDrawable);
  }

  /**
   * Bounds are set on the wrapper; each change is copied to the wrapped drawable so it draws in
   * the same rectangle.
   */
  @Override
  public void onBoundsChange(Rect bounds) {
    wrappedDrawable.setBounds(bounds);
  }

  /**
   * The wrapped drawable's answer becomes this wrapper's, so a true result makes Drawable.setLevel
   * invalidate the wrapper.
   */
  @Override
  public boolean onLevelChange(int level) {
    return wrappedDrawable.setLevel(level);
  }

  /**
   * Animation frames scheduled by the inner drawable are passed up through this wrapper's
   * callback; unscheduleDrawable mirrors this for removals.
   */
  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override
  public void setAlpha(int alpha) {
    wrappedDrawable.setAlpha(alpha);
  }

  @Override
  public void setAutoMirrored(boolean mirrored) {
    DrawableCompat.setAutoMirrored(wrappedDrawable, mirrored);
  }

  @Override
  public void setChangingConfigurations(int configs) {
    wrappedDrawable.setChangingConfigurations(configs);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    wrappedDrawable.setColorFilter(cf);
  }

  @Override
  public void setDither(boolean dither) {
    wrappedDrawable.setDither(dither);
  }

  @Override
  public void setFilterBitmap(boolean filter) {
    wrappedDrawable.setFilterBitmap(filter);
  }

  @Override
  public void setHotspot(float x, float y) {
    DrawableCompat.setHotspot(wrappedDrawable, x, y);
  }

  @Override
  public void setHotspotBounds(int left, int top, int right, int bottom) {
    DrawableCompat.setHotspotBounds(wrappedDrawable, left, top, right, bottom);
  }

  @Override
  public boolean setState(int[] stateSet) {
    return wrappedDrawable.setState(stateSet);
  }

  @Override
  public void setTint(int tintColor) {
    DrawableCompat.setTint(wrappedDrawable, tintColor);
  }

  @Override
  public void setTintList(ColorStateList tint) {
    DrawableCompat.setTintList(wrappedDrawable, tint);
  }

  @Override
  public void setTintMode(PorterDuff.Mode tintMode) {
    DrawableCompat.setTintMode(wrappedDrawable, tintMode);
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    // The non-short-circuit | makes both calls run, so the wrapped drawable's visibility is always
    // updated, and the result is true if either the wrapper's or the inner drawable's visibility
    // changed.
    return super.setVisible(visible, restart) | wrappedDrawable.setVisible(visible, restart);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }


  public void setWrappedDrawable(Drawable drawable) {
    // The old drawable's callback is cleared first so it stops reporting to this wrapper. A null
    // drawable is accepted and leaves nothing registered. A new drawable takes over the old one's
    // state and this wrapper's visibility, level and bounds.
    Drawable originalDrawable = this.wrappedDrawable;

    if (originalDrawable != null) {
      originalDrawable.setCallback(null);
    }

    this.wrappedDrawable = drawable;

    if (drawable != null) {
      // Registering as callback routes the new drawable's invalidate and schedule requests into
      // invalidateDrawable, scheduleDrawable and unscheduleDrawable above.
      drawable.setCallback(this);
      if (originalDrawable != null) {
        drawable.setState(originalDrawable.getState());
      }
      drawable.setVisible(isVisible(), true);
      drawable.setLevel(getLevel());
      drawable.setBounds(getBounds());
    }
  }
}
