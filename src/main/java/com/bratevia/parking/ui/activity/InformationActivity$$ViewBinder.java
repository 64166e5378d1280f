/*
 * Binds the views of InformationActivity's layout into its annotated fields, and clears them again
 * later. bind creates an InnerUnbinder. Its constructor looks up each of the thirteen views by id
 * in the given source and stores it in the matching field of the target. unbind then sets those
 * same fields back to null. One unbinder serves one binding, and a second unbind on it throws.
 */
package com.bratevia.parking.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratevia.parking.R;

/**
 * The bound on T lets this binder fill the fields of InformationActivity or any subclass. The
 * fields it writes are package-private, so this class must stay in the activity's package.
 */
public class InformationActivity$$ViewBinder<T extends InformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InformationActivity> implements Unbinder {
    protected T target;

    /**
     * Each required lookup fails at once when the id is absent from source or the view is not of
     * the stated class, and the message names the field. A layout that drops or retypes one of
     * these views therefore breaks binding instead of leaving a null field. The class passed must
     * match the field's declared type, which is why mTopButton2 is read as a TextView.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTopButton1 = finder.findRequiredViewAsType(source, R.id.topButton1, "field 'mTopButton1'", ImageView.class);
      target.mTopTv = finder.findRequiredViewAsType(source, R.id.topTv, "field 'mTopTv'", TextView.class);
      target.mTopButton2 = finder.findRequiredViewAsType(source, R.id.topButton2, "field 'mTopButton2'", TextView.class);
      target.mTopButton3 = finder.findRequiredViewAsType(source, R.id.topButton3, "field 'mTopButton3'", ImageView.class);
      target.mInformationPhotoIv = finder.findRequiredViewAsType(source, R.id.information_photo_iv, "field 'mInformationPhotoIv'", ImageView.class);
      target.mInformationTouxiangRl = finder.findRequiredViewAsType(source, R.id.information_touxiang_rl, "field 'mInformationTouxiangRl'", RelativeLayout.class);
      target.mInformationNameTv = finder.findRequiredViewAsType(source, R.id.information_name_tv, "field 'mInformationNameTv'", TextView.class);
      target.mInformationNameRl = finder.findRequiredViewAsType(source, R.id.information_name_rl, "field 'mInformationNameRl'", RelativeLayout.class);
      target.mInformationCarnumberTv = finder.findRequiredViewAsType(source, R.id.information_carnumber_tv, "field 'mInformationCarnumberTv'", TextView.class);
      target.mInformationCarnumberRl = finder.findRequiredViewAsType(source, R.id.information_carnumber_rl, "field 'mInformationCarnumberRl'", RelativeLayout.class);
      target.mInformationPhoneTv = finder.findRequiredViewAsType(source, R.id.information_phone_tv, "field 'mInformationPhoneTv'", TextView.class);
      target.mInformationPhoneRl = finder.findRequiredViewAsType(source, R.id.information_phone_rl, "field 'mInformationPhoneRl'", RelativeLayout.class);
      target.mBtnQuit = finder.findRequiredViewAsType(source, R.id.btn_quit, "field 'mBtnQuit'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a repeated call is caught here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTopButton1 = null;
      target.mTopTv = null;
      target.mTopButton2 = null;
      target.mTopButton3 = null;
      target.mInformationPhotoIv = null;
      target.mInformationTouxiangRl = null;
      target.mInformationNameTv = null;
      target.mInformationNameRl = null;
      target.mInformationCarnumberTv = null;
      target.mInformationCarnumberRl = null;
      target.mInformationPhoneTv = null;
      target.mInformationPhoneRl = null;
      target.mBtnQuit = null;

      // Clearing the target as well means this unbinder keeps no reference to the activity once it
      // has unbound.
      this.target = null;
    }
  }
}
