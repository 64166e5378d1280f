/*
 * Wires the recharge screen's fourteen views into a RechargeActivity. bind builds an InnerUnbinder
 * whose constructor looks each view up by id in the source and writes it into the matching
 * package-private field. unbind nulls all of them again. The lookups happen once, so the layout
 * must already be inflated in the source when bind runs, and every listed id must exist.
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

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RechargeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // target is stored before the lookups. unbind uses it both as the object to clear and as the
      // marker that binding is still active.
      this.target = target;

      target.mTopButton1 = finder.findRequiredViewAsType(source, R.id.topButton1, "field 'mTopButton1'", ImageView.class);
      target.mTopTv = finder.findRequiredViewAsType(source, R.id.topTv, "field 'mTopTv'", TextView.class);
      // The class passed here must match the field's declared type: on this screen topButton2 is a
      // TextView and topButton3 an ImageView. A view of another class in the layout makes the
      // lookup throw, and the error names the field through the description string.
      target.mTopButton2 = finder.findRequiredViewAsType(source, R.id.topButton2, "field 'mTopButton2'", TextView.class);
      target.mTopButton3 = finder.findRequiredViewAsType(source, R.id.topButton3, "field 'mTopButton3'", ImageView.class);
      target.mRechargeMoneyTv = finder.findRequiredViewAsType(source, R.id.recharge_money_tv, "field 'mRechargeMoneyTv'", TextView.class);
      target.mRechargeInputEt = finder.findRequiredViewAsType(source, R.id.recharge_input_et, "field 'mRechargeInputEt'", EditText.class);
      target.mRecharge50Tv = finder.findRequiredViewAsType(source, R.id.recharge_50_tv, "field 'mRecharge50Tv'", TextView.class);
      target.mRecharge100Tv = finder.findRequiredViewAsType(source, R.id.recharge_100_tv, "field 'mRecharge100Tv'", TextView.class);
      target.mRecharge200Tv = finder.findRequiredViewAsType(source, R.id.recharge_200_tv, "field 'mRecharge200Tv'", TextView.class);
      target.mRecharge500Tv = finder.findRequiredViewAsType(source, R.id.recharge_500_tv, "field 'mRecharge500Tv'", TextView.class);
      target.mRechargeZhifubaoCkb = finder.findRequiredViewAsType(source, R.id.recharge_zhifubao_ckb, "field 'mRechargeZhifubaoCkb'", CheckBox.class);
      target.mRechargeWeixinCkb = finder.findRequiredViewAsType(source, R.id.recharge_weixin_ckb, "field 'mRechargeWeixinCkb'", CheckBox.class);
      target.mRechargeYinlianCkb = finder.findRequiredViewAsType(source, R.id.recharge_yinlian_ckb, "field 'mRechargeYinlianCkb'", CheckBox.class);
      target.mRechargeBtn = finder.findRequiredViewAsType(source, R.id.recharge_btn, "field 'mRechargeBtn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTopButton1 = null;
      target.mTopTv = null;
      target.mTopButton2 = null;
      target.mTopButton3 = null;
      target.mRechargeMoneyTv = null;
      target.mRechargeInputEt = null;
      target.mRecharge50Tv = null;
      target.mRecharge100Tv = null;
      target.mRecharge200Tv = null;
      target.mRecharge500Tv = null;
      target.mRechargeZhifubaoCkb = null;
      target.mRechargeWeixinCkb = null;
      target.mRechargeYinlianCkb = null;
      target.mRechargeBtn = null;

      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      this.target = null;
    }
  }
}
