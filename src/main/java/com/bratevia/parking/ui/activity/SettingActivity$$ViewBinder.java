/*
 * Copies views from the inflated layout into the view fields of a SettingActivity and later clears
 * them. bind hands the target, the Finder and the source to an InnerUnbinder, whose constructor
 * looks up each view by resource ID and assigns it to the matching field. The returned Unbinder is
 * the only handle that can undo this. unbind nulls the same sixteen fields and drops its own
 * reference to the target, so it can succeed only once per bind.
 */
package com.bratevia.parking.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratevia.parking.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The diamond infers T from the target, and every lookup happens inside this constructor, so a
    // required view that cannot be found makes bind itself fail before the activity touches any
    // field.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; a null value afterwards marks the bindings as
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call passes the view's resource ID, a description used in the error if the lookup
      // fails, and the class the view is cast to. mTopButton2 is bound as a TextView, not an
      // ImageView, so the layout element with the topButton2 ID must have that type.
      target.mTopButton1 = finder.findRequiredViewAsType(source, R.id.topButton1, "field 'mTopButton1'", ImageView.class);
      target.mTopTv = finder.findRequiredViewAsType(source, R.id.topTv, "field 'mTopTv'", TextView.class);
      target.mTopButton2 = finder.findRequiredViewAsType(source, R.id.topButton2, "field 'mTopButton2'", TextView.class);
      target.mTopButton3 = finder.findRequiredViewAsType(source, R.id.topButton3, "field 'mTopButton3'", ImageView.class);
      target.mLeftSettingactivityMenu0Iv = finder.findRequiredViewAsType(source, R.id.left_settingactivity_menu0_iv, "field 'mLeftSettingactivityMenu0Iv'", ImageView.class);
      target.mTvCache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
      target.mSettingactivityMenu1Rl = finder.findRequiredViewAsType(source, R.id.settingactivity_menu1_rl, "field 'mSettingactivityMenu1Rl'", RelativeLayout.class);
      target.mLeftSettingactivityMenu1Iv = finder.findRequiredViewAsType(source, R.id.left_settingactivity_menu1_iv, "field 'mLeftSettingactivityMenu1Iv'", ImageView.class);
      target.mSettingactivityMenu2Rl = finder.findRequiredViewAsType(source, R.id.settingactivity_menu2_rl, "field 'mSettingactivityMenu2Rl'", RelativeLayout.class);
      target.mLeftSettingactivityMenu2Iv = finder.findRequiredViewAsType(source, R.id.left_settingactivity_menu2_iv, "field 'mLeftSettingactivityMenu2Iv'", ImageView.class);
      target.mSettingactivityMenu3Rl = finder.findRequiredViewAsType(source, R.id.settingactivity_menu3_rl, "field 'mSettingactivityMenu3Rl'", RelativeLayout.class);
      target.mLeftSettingactivityMenu3Iv = finder.findRequiredViewAsType(source, R.id.left_settingactivity_menu3_iv, "field 'mLeftSettingactivityMenu3Iv'", ImageView.class);
      target.mTvPhoneShow = finder.findRequiredViewAsType(source, R.id.tv_phone_show, "field 'mTvPhoneShow'", TextView.class);
      target.mSettingactivityMenu4Rl = finder.findRequiredViewAsType(source, R.id.settingactivity_menu4_rl, "field 'mSettingactivityMenu4Rl'", RelativeLayout.class);
      target.mLeftSettingactivityMenu4Iv = finder.findRequiredViewAsType(source, R.id.left_settingactivity_menu4_iv, "field 'mLeftSettingactivityMenu4Iv'", ImageView.class);
      target.mSettingactivityMenu5Rl = finder.findRequiredViewAsType(source, R.id.settingactivity_menu5_rl, "field 'mSettingactivityMenu5Rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder ends here, because the last step below has already
      // set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTopButton1 = null;
      target.mTopTv = null;
      target.mTopButton2 = null;
      target.mTopButton3 = null;
      target.mLeftSettingactivityMenu0Iv = null;
      target.mTvCache = null;
      target.mSettingactivityMenu1Rl = null;
      target.mLeftSettingactivityMenu1Iv = null;
      target.mSettingactivityMenu2Rl = null;
      target.mLeftSettingactivityMenu2Iv = null;
      target.mSettingactivityMenu3Rl = null;
      target.mLeftSettingactivityMenu3Iv = null;
      target.mTvPhoneShow = null;
      target.mSettingactivityMenu4Rl = null;
      target.mLeftSettingactivityMenu4Iv = null;
      target.mSettingactivityMenu5Rl = null;

      // Cleared last, so this unbinder no longer keeps the activity reachable and the check above
      // catches a repeated call.
      this.target = null;
    }
  }
}
