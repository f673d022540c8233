/*
 * Binds the activity_mine_income layout: a CoordinatorLayout root with eight views under it, among
 * them five TextViews, a Material TabLayout and a ViewPager2. inflate builds the tree from
 * R.layout.activity_mine_income and passes it to bind. bind checks all eight ids in a fixed order
 * and calls the private constructor only if each one is found. The class only holds references; it
 * sets no text and does not link the tabs to the pager.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.caltato.qudao.R;

public final class ActivityMineIncomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView exchangeRecord;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView record;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView todayData;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, once every argument is known to be non-null.
   */
  private ActivityMineIncomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull TextView exchangeRecord, @NonNull TextView money, @NonNull TextView points,
      @NonNull TextView record, @NonNull TabLayout tabLayout, @NonNull TextView todayData,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.exchangeRecord = exchangeRecord;
    this.money = money;
    this.points = points;
    this.record = record;
    this.tabLayout = tabLayout;
    this.todayData = todayData;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // needs. attachToParent true then attaches it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineIncomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the code after the block can name whichever view
    // was absent.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exchange_record;
      TextView exchangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecord == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The declared types TabLayout and ViewPager2 fix the cast applied to the generic lookup
      // result. A view of another class under these ids throws ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.todayData;
      TextView todayData = ViewBindings.findChildViewById(rootView, id);
      if (todayData == null) {
        break missingId;
      }

      // This is the last lookup, so viewPager is reported missing only when every earlier id was
      // found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new ActivityMineIncomeBinding((CoordinatorLayout) rootView, back, exchangeRecord,
          money, points, record, tabLayout, todayData, viewPager);
    }
    // Example: if todayData were absent, the block exits at the seventh lookup with id equal to
    // R.id.todayData. getResourceName then yields a name ending in id/todayData, which follows the
    // fixed prefix in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
