/*
 * Connects ReviewPhotoActivity's fields to its layout: a ViewPager, two text views and four
 * clickable views. back, next, finish and delete are each stored in a field and also routed
 * through a debouncing listener to onViewClicked, which receives the clicked View. unbind nulls
 * these fields, detaches the four listeners and throws if called a second time.
 */
package com.example.zto.zto56pdaunity.station.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zto.zto56pdaunity.R;

public class ReviewPhotoActivity_ViewBinding implements Unbinder {
  private ReviewPhotoActivity target;

  private View view2131296318;

  private View view2131297022;

  private View view2131296722;

  private View view2131296598;

  @UiThread
  public ReviewPhotoActivity_ViewBinding(ReviewPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewPhotoActivity_ViewBinding(final ReviewPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Each of these views is both a field and a click target, so it is fetched once as a plain
    // View, wired, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a LinearLayout.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", LinearLayout.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", LinearLayout.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    // Unlike the other three clickable views, delete is cast to a TextView.
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewPhotoActivity target = this.target;
    // Guards against a second unbind, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.back = null;
    target.positionTv = null;
    target.next = null;
    target.count = null;
    target.finish = null;
    target.delete = null;

    // Each listener is removed before its field is nulled, because the field is the only remaining
    // reference to that view.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
