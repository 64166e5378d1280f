/*
 * Wires the wallet screen's views into a MoneyActivity. bind creates an InnerUnbinder whose
 * constructor looks up seven views by id in the source and stores them in the activity's fields.
 * unbind later clears those same fields. The lookups run once, at construction, so the layout must
 * already be inflated in the source before bind is called.
 */
package com.bratevia.parking.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratevia.parking.R;

public class MoneyActivity$$ViewBinder<T extends MoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Assigns the activity's package-private fields directly, which works only because this class is
   * in the same package. T may be any subclass of MoneyActivity.
   */
  protected static class InnerUnbinder<T extends MoneyActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is absent or the view is not of the given class, and the
      // description string names the field in that error.
      target.mTopButton1 = finder.findRequiredViewAsType(source, R.id.topButton1, "field 'mTopButton1'", ImageView.class);
      target.mTopTv = finder.findRequiredViewAsType(source, R.id.topTv, "field 'mTopTv'", TextView.class);
      target.mTopButton2 = finder.findRequiredViewAsType(source, R.id.topButton2, "field 'mTopButton2'", ImageView.class);
      target.mMoneyTv = finder.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
      target.mMoneyRechargeRl = finder.findRequiredViewAsType(source, R.id.money_recharge_rl, "field 'mMoneyRechargeRl'", RelativeLayout.class);
      target.mMoneyBindingRl = finder.findRequiredViewAsType(source, R.id.money_binding_rl, "field 'mMoneyBindingRl'", RelativeLayout.class);
      target.mMoneyScreenRl = finder.findRequiredViewAsType(source, R.id.money_screen_rl, "field 'mMoneyScreenRl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTopButton1 = null;
      target.mTopTv = null;
      target.mTopButton2 = null;
      target.mMoneyTv = null;
      target.mMoneyRechargeRl = null;
      target.mMoneyBindingRl = null;
      target.mMoneyScreenRl = null;

      this.target = null;
    }
  }
}
