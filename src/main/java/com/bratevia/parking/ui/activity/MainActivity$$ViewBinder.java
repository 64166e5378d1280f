/*
 * Connects the view fields of a MainActivity to views found by resource id, and later disconnects
 * them. bind passes the finder, target and source straight to InnerUnbinder. Its constructor looks
 * up every view and writes each one into the matching field, so the fields are filled by the time
 * bind returns. The returned Unbinder keeps the target until unbind, which sets each of those
 * fields back to null and then drops the target. unbind may be called only once per bind, since a
 * second call finds the target already cleared and throws.
 */
package com.bratevia.parking.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratevia.parking.R;
import com.brioal.adtextviewlib.view.ADTextView;

/**
 * Does no lookups itself: all the work happens in the InnerUnbinder constructor, and the object it
 * returns is the only handle for undoing this binding.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses it as the sign that the
     * bindings are still in place.
     */
    protected T target;

    /**
     * Each assignment searches source for one id and casts the view to the given class; the quoted
     * text names the field in the error raised when a required view is absent.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Lookups run top to bottom, so if one id is missing from the layout, the fields above it
      // are already set and those below stay unassigned.
      target.mTopButton1 = finder.findRequiredViewAsType(source, R.id.topButton1, "field 'mTopButton1'", ImageView.class);
      target.mTopTv = finder.findRequiredViewAsType(source, R.id.topTv, "field 'mTopTv'", TextView.class);
      target.mTopButton2 = finder.findRequiredViewAsType(source, R.id.topButton2, "field 'mTopButton2'", TextView.class);
      target.mTopButton3 = finder.findRequiredViewAsType(source, R.id.topButton3, "field 'mTopButton3'", ImageView.class);
      target.mOvalLayout = finder.findRequiredViewAsType(source, R.id.ovalLayout, "field 'mOvalLayout'", LinearLayout.class);
      target.mAdgalleryId = finder.findRequiredViewAsType(source, R.id.adgalleryId, "field 'mAdgalleryId'", RelativeLayout.class);
      // The requested class must match the view type the layout declares for this id; here it is
      // the ADTextView custom view, not a plain TextView.
      target.mAdTextview = finder.findRequiredViewAsType(source, R.id.ad_textview, "field 'mAdTextview'", ADTextView.class);
      target.mMainJiaofeiIv = finder.findRequiredViewAsType(source, R.id.main_jiaofei_iv, "field 'mMainJiaofeiIv'", ImageView.class);
      target.mMainPayRl = finder.findRequiredViewAsType(source, R.id.main_pay_rl, "field 'mMainPayRl'", RelativeLayout.class);
      target.mMainTingcheIv = finder.findRequiredViewAsType(source, R.id.main_tingche_iv, "field 'mMainTingcheIv'", ImageView.class);
      target.mMainParkingRl = finder.findRequiredViewAsType(source, R.id.main_parking_rl, "field 'mMainParkingRl'", RelativeLayout.class);
      target.mIvShezhiQingchu = finder.findRequiredViewAsType(source, R.id.iv_shezhi_qingchu, "field 'mIvShezhiQingchu'", ImageView.class);
      target.mMainScanningLl = finder.findRequiredViewAsType(source, R.id.main_scanning_ll, "field 'mMainScanningLl'", RelativeLayout.class);
      target.mIvHomeQuan = finder.findRequiredViewAsType(source, R.id.iv_home_quan, "field 'mIvHomeQuan'", ImageView.class);
      target.mMainDiscountLl = finder.findRequiredViewAsType(source, R.id.main_discount_ll, "field 'mMainDiscountLl'", RelativeLayout.class);
      target.mLeftPhotoIv = finder.findRequiredViewAsType(source, R.id.left_photo_iv, "field 'mLeftPhotoIv'", ImageView.class);
      target.mLeftNameTv = finder.findRequiredViewAsType(source, R.id.left_name_tv, "field 'mLeftNameTv'", TextView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
      target.mRightNameTv = finder.findRequiredViewAsType(source, R.id.right_name_tv, "field 'mRightNameTv'", TextView.class);
      target.mLeftFragmentMenu0Iv = finder.findRequiredViewAsType(source, R.id.left_fragment_menu0_iv, "field 'mLeftFragmentMenu0Iv'", ImageView.class);
      target.mLeftFragmentMenu0Rl = finder.findRequiredViewAsType(source, R.id.left_fragment_menu0_rl, "field 'mLeftFragmentMenu0Rl'", RelativeLayout.class);
      target.mLeftFragmentMenu1Iv = finder.findRequiredViewAsType(source, R.id.left_fragment_menu1_iv, "field 'mLeftFragmentMenu1Iv'", ImageView.class);
      target.mLeftFragmentMenu1Rl = finder.findRequiredViewAsType(source, R.id.left_fragment_menu1_rl, "field 'mLeftFragmentMenu1Rl'", RelativeLayout.class);
      target.mLeftFragmentMenu2Iv = finder.findRequiredViewAsType(source, R.id.left_fragment_menu2_iv, "field 'mLeftFragmentMenu2Iv'", ImageView.class);
      target.mLeftFragmentMenu2Rl = finder.findRequiredViewAsType(source, R.id.left_fragment_menu2_rl, "field 'mLeftFragmentMenu2Rl'", RelativeLayout.class);
      target.mLeftFragmentMenu3Iv = finder.findRequiredViewAsType(source, R.id.left_fragment_menu3_iv, "field 'mLeftFragmentMenu3Iv'", ImageView.class);
      target.mLeftFragmentMenu3Rl = finder.findRequiredViewAsType(source, R.id.left_fragment_menu3_rl, "field 'mLeftFragmentMenu3Rl'", RelativeLayout.class);
      target.mLeftFragmentMenu4Iv = finder.findRequiredViewAsType(source, R.id.left_fragment_menu4_iv, "field 'mLeftFragmentMenu4Iv'", ImageView.class);
      target.mLeftFragmentSettingRl = finder.findRequiredViewAsType(source, R.id.left_fragment_setting_rl, "field 'mLeftFragmentSettingRl'", RelativeLayout.class);
      target.mLeftFragmentMenu4Rl = finder.findRequiredViewAsType(source, R.id.left_fragment_menu4_rl, "field 'mLeftFragmentMenu4Rl'", RelativeLayout.class);
      // MainActivity opens this panel with mDrawerlayout.openDrawer(mLeft), so the panel has to be
      // a child of the DrawerLayout bound on the next line.
      target.mLeft = finder.findRequiredViewAsType(source, R.id.left, "field 'mLeft'", FrameLayout.class);
      target.mDrawerlayout = finder.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerlayout'", DrawerLayout.class);
    }

    /**
     * Reverses the constructor: every field it assigned is reset to null, so the activity holds no
     * view references after this call.
     */
    @Override public void unbind() {
      T target = this.target;
      // The field is read into a local first, so the null check rejects a second unbind before any
      // field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTopButton1 = null;
      target.mTopTv = null;
      target.mTopButton2 = null;
      target.mTopButton3 = null;
      target.mOvalLayout = null;
      target.mAdgalleryId = null;
      target.mAdTextview = null;
      target.mMainJiaofeiIv = null;
      target.mMainPayRl = null;
      target.mMainTingcheIv = null;
      target.mMainParkingRl = null;
      target.mIvShezhiQingchu = null;
      target.mMainScanningLl = null;
      target.mIvHomeQuan = null;
      target.mMainDiscountLl = null;
      target.mLeftPhotoIv = null;
      target.mLeftNameTv = null;
      target.mNameTv = null;
      target.mRightNameTv = null;
      target.mLeftFragmentMenu0Iv = null;
      target.mLeftFragmentMenu0Rl = null;
      target.mLeftFragmentMenu1Iv = null;
      target.mLeftFragmentMenu1Rl = null;
      target.mLeftFragmentMenu2Iv = null;
      target.mLeftFragmentMenu2Rl = null;
      target.mLeftFragmentMenu3Iv = null;
      target.mLeftFragmentMenu3Rl = null;
      target.mLeftFragmentMenu4Iv = null;
      target.mLeftFragmentSettingRl = null;
      target.mLeftFragmentMenu4Rl = null;
      target.mLeft = null;
      target.mDrawerlayout = null;

      // Cleared last, after all the fields, so the guard above fires on any later call.
      this.target = null;
    }
  }
}
