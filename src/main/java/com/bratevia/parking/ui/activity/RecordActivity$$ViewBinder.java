/*
 * Wires the parking-record screen's seven views into a RecordActivity, including the status-bar
 * spacer, the list and its refresh container. bind creates an InnerUnbinder that looks each one up
 * by id in an already inflated source, and unbind nulls the same fields. Each lookup throws if its
 * id is missing or the view's class differs from the one given.
 */
package com.bratevia.parking.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bratevia.parking.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The spacer is bound as well, so mLlBar is set before the activity's initState runs.
      target.mLlBar = finder.findRequiredViewAsType(source, R.id.ll_bar, "field 'mLlBar'", LinearLayout.class);
      target.mTopButton1 = finder.findRequiredViewAsType(source, R.id.topButton1, "field 'mTopButton1'", ImageView.class);
      target.mTopTv = finder.findRequiredViewAsType(source, R.id.topTv, "field 'mTopTv'", TextView.class);
      // topButton2 must be a TextView in this layout, matching the activity field's type.
      target.mTopButton2 = finder.findRequiredViewAsType(source, R.id.topButton2, "field 'mTopButton2'", TextView.class);
      target.mTopButton3 = finder.findRequiredViewAsType(source, R.id.topButton3, "field 'mTopButton3'", ImageView.class);
      target.mRecordRecycler = finder.findRequiredViewAsType(source, R.id.record_recycler, "field 'mRecordRecycler'", RecyclerView.class);
      target.mRecordSwiperefreshlayout = finder.findRequiredViewAsType(source, R.id.record_swiperefreshlayout, "field 'mRecordSwiperefreshlayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Rejects a second unbind, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLlBar = null;
      target.mTopButton1 = null;
      target.mTopTv = null;
      target.mTopButton2 = null;
      target.mTopButton3 = null;
      target.mRecordRecycler = null;
      target.mRecordSwiperefreshlayout = null;

      this.target = null;
    }
  }
}
