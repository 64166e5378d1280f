/*
 * Binds the ten view fields of the registration screen from its layout by resource id, and clears
 * them again on unbind. bind does no lookups itself. It passes the finder, the target and the
 * source to InnerUnbinder, whose constructor fetches each view with findRequiredViewAsType and
 * stores it in the target's package-visible fields. The unbinder keeps the target only so that
 * unbind can null those same fields. After that it drops the reference, so a second unbind call
 * throws.
 */
package com.bratevia.parking.ui.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratevia.parking.R;

public class RegisterActivity$$ViewBinder<T extends com.bratevia.parking.ui.activity.RegisterActivity> implements ViewBinder<T> { 
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder already has every view assigned, because all of the lookups happen
    // inside its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.bratevia.parking.ui.activity.RegisterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each view is fetched as the widget class its field declares. The quoted text names the
      // field, which the library can use when it reports a missing id or a view of the wrong type.
      target.mTopButton1 = finder.findRequiredViewAsType(source, R.id.topButton1, "field 'mTopButton1'", ImageView.class);
      target.mTopTv = finder.findRequiredViewAsType(source, R.id.topTv, "field 'mTopTv'", TextView.class);
      target.mTopButton2 = finder.findRequiredViewAsType(source, R.id.topButton2, "field 'mTopButton2'", TextView.class);
      target.mTopButton3 = finder.findRequiredViewAsType(source, R.id.topButton3, "field 'mTopButton3'", ImageView.class);
      target.mEdtRegisterPhone = finder.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'mEdtRegisterPhone'", EditText.class);
      target.mEdtRegisterPws = finder.findRequiredViewAsType(source, R.id.edt_register_pws, "field 'mEdtRegisterPws'", EditText.class);
      target.mEdtRegisterCode = finder.findRequiredViewAsType(source, R.id.edt_register_code, "field 'mEdtRegisterCode'", EditText.class);
      target.mTvRegisterGetcode = finder.findRequiredViewAsType(source, R.id.tv_register_getcode, "field 'mTvRegisterGetcode'", TextView.class);
      target.mCbProtocol = finder.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
      target.mBtnRegisterCommit = finder.findRequiredViewAsType(source, R.id.btn_register_commit, "field 'mBtnRegisterCommit'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTopButton1 = null;
      target.mTopTv = null;
      target.mTopButton2 = null;
      target.mTopButton3 = null;
      target.mEdtRegisterPhone = null;
      target.mEdtRegisterPws = null;
      target.mEdtRegisterCode = null;
      target.mTvRegisterGetcode = null;
      target.mCbProtocol = null;
      target.mBtnRegisterCommit = null;

      // The reference is cleared last so that the guard above can detect a repeat call, and so the
      // unbinder no longer holds the activity.
      this.target = null;
    }
  }
}
