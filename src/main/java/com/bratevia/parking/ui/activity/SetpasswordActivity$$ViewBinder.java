/*
 * Binds the seven view fields of the password-reset screen by resource id, and nulls them on
 * unbind. bind hands the finder, the target and the source to InnerUnbinder, whose constructor
 * does every lookup with findRequiredViewAsType and writes the views into the target. The unbinder
 * holds the target only until unbind clears those fields. A later unbind then throws.
 */
package com.bratevia.parking.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratevia.parking.R;

public class SetpasswordActivity$$ViewBinder<T extends com.bratevia.parking.ui.activity.SetpasswordActivity> implements ViewBinder<T> { 
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Every lookup has already run by the time this returns, so the target's fields are filled
    // before the caller continues.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.bratevia.parking.ui.activity.SetpasswordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each view is cast to the type of its field. The quoted name lets the library identify the
      // field if the id is missing or the view has the wrong type.
      target.mTopButton1 = finder.findRequiredViewAsType(source, R.id.topButton1, "field 'mTopButton1'", ImageView.class);
      target.mTopTv = finder.findRequiredViewAsType(source, R.id.topTv, "field 'mTopTv'", TextView.class);
      target.mTopButton2 = finder.findRequiredViewAsType(source, R.id.topButton2, "field 'mTopButton2'", TextView.class);
      target.mTopButton3 = finder.findRequiredViewAsType(source, R.id.topButton3, "field 'mTopButton3'", ImageView.class);
      target.mEdtLoginNumber = finder.findRequiredViewAsType(source, R.id.edt_login_number, "field 'mEdtLoginNumber'", EditText.class);
      target.mEdtLoginPwd = finder.findRequiredViewAsType(source, R.id.edt_login_pwd, "field 'mEdtLoginPwd'", EditText.class);
      target.mBtnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target signals that unbind already ran, so calling it twice throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTopButton1 = null;
      target.mTopTv = null;
      target.mTopButton2 = null;
      target.mTopButton3 = null;
      target.mEdtLoginNumber = null;
      target.mEdtLoginPwd = null;
      target.mBtnSubmit = null;

      // Dropping the target last arms the guard above and releases the activity.
      this.target = null;
    }
  }
}
