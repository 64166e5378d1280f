/*
 * Binds TitleActivity's title-bar views for Butter Knife. Binding looks up topButton1 and topTv in
 * the source and assigns them to the activity's package-visible fields, and unbinding clears them.
 */
package com.bratevia.parking.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratevia.parking.R;

public class TitleActivity$$ViewBinder<T extends TitleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TitleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The required lookup fails the binding if a layout lacks either view or gives it another
      // type.
      target.mTopButton1 = finder.findRequiredViewAsType(source, R.id.topButton1, "field 'mTopButton1'", ImageView.class);
      target.mTopTv = finder.findRequiredViewAsType(source, R.id.topTv, "field 'mTopTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind is refused, because target was nulled the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTopButton1 = null;
      target.mTopTv = null;

      this.target = null;
    }
  }
}
