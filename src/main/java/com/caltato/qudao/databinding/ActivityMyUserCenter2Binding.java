/*
 * Wraps the activity_my_user_center2 layout so callers get typed references to its root
 * CoordinatorLayout and to each child view it looks up by id. Callers obtain an instance through
 * one of the two inflate overloads or through bind, and both inflate paths end in bind. bind looks
 * up every listed view under the root and only calls the private constructor once all of them are
 * found. If any one is absent, no object is built and a NullPointerException naming that view's
 * resource id is thrown instead. The fields are final and set once, so the references stay fixed
 * for the life of the binding.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caltato.qudao.R;

/**
 * Implements ViewBinding, so getRoot is the contract other code relies on; each public field is a
 * direct handle to one view inside that root.
 */
public final class ActivityMyUserCenter2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout; bind casts the inflated root to this type before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is marked NonNull because bind only reaches the constructor after
   * every lookup returned a view.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout albumL;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView caifuLevel;

  @NonNull
  public final TextView charm;

  @NonNull
  public final TextView charmLevel;

  @NonNull
  public final LinearLayout charmLevelL;

  @NonNull
  public final TextView city;

  /**
   * Typed as a ClassicsHeader from the SmartRefresh library, so the view with this id must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final TextView commentary;

  @NonNull
  public final TextView education;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final LinearLayout genderLl;

  @NonNull
  public final TextView hight;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoLl;

  /**
   * Holds the LabelsView from the third-party labels library; the layout must declare that exact
   * type under this id.
   */
  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView marital;

  @NonNull
  public final ImageView meiliLevel;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView occupation;

  /**
   * One of three RecyclerView handles; the other two, recyclerViewDot and recyclerViewImg, are
   * looked up by separate ids, so each needs its own distinct id in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewDot;

  @NonNull
  public final RecyclerView recyclerViewImg;

  /**
   * The SmartRefreshLayout found under the root, stored as-is with no listeners or settings
   * applied here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shiming;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView titleBg;

  @NonNull
  public final TextView userId;

  /**
   * ViewPager2 reference; no adapter or callbacks are set here, so callers must configure it after
   * binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView vipLabel;

  @NonNull
  public final TextView wealth;

  @NonNull
  public final TextView wealthLevel;

  @NonNull
  public final LinearLayout wealthLevelL;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final ImageView zhenren;

  /**
   * Private so the only way to build an instance is through bind, which guarantees every argument
   * is non-null; argument order must match the order used in bind's constructor call.
   */
  private ActivityMyUserCenter2Binding(@NonNull CoordinatorLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout albumL, @NonNull ImageView back, @NonNull TextView button,
      @NonNull ImageView caifuLevel, @NonNull TextView charm, @NonNull TextView charmLevel,
      @NonNull LinearLayout charmLevelL, @NonNull TextView city,
      @NonNull ClassicsHeader classicsHeader, @NonNull TextView commentary,
      @NonNull TextView education, @NonNull LinearLayout empty, @NonNull ImageView gender,
      @NonNull LinearLayout genderLl, @NonNull TextView hight, @NonNull TextView income,
      @NonNull TextView info, @NonNull LinearLayout infoLl, @NonNull LabelsView labelsView,
      @NonNull LinearLayout line, @NonNull TextView marital, @NonNull ImageView meiliLevel,
      @NonNull TextView name, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView occupation, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewDot, @NonNull RecyclerView recyclerViewImg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView shiming,
      @NonNull TextView signature, @NonNull TextView titleBg, @NonNull TextView userId,
      @NonNull ViewPager2 viewPager, @NonNull ImageView vipLabel, @NonNull TextView wealth,
      @NonNull TextView wealthLevel, @NonNull LinearLayout wealthLevelL, @NonNull TextView year,
      @NonNull TextView yearLabel, @NonNull ImageView zhenren) {
    // Stores references only; no view state such as text, visibility or listeners is changed
    // during construction.
    this.rootView = rootView;
    this.address = address;
    this.albumL = albumL;
    this.back = back;
    this.button = button;
    this.caifuLevel = caifuLevel;
    this.charm = charm;
    this.charmLevel = charmLevel;
    this.charmLevelL = charmLevelL;
    this.city = city;
    this.classicsHeader = classicsHeader;
    this.commentary = commentary;
    this.education = education;
    this.empty = empty;
    this.gender = gender;
    this.genderLl = genderLl;
    this.hight = hight;
    this.income = income;
    this.info = info;
    this.infoLl = infoLl;
    this.labelsView = labelsView;
    this.line = line;
    this.marital = marital;
    this.meiliLevel = meiliLevel;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.occupation = occupation;
    this.recyclerView = recyclerView;
    this.recyclerViewDot = recyclerViewDot;
    this.recyclerViewImg = recyclerViewImg;
    this.refreshLayout = refreshLayout;
    this.shiming = shiming;
    this.signature = signature;
    this.titleBg = titleBg;
    this.userId = userId;
    this.viewPager = viewPager;
    this.vipLabel = vipLabel;
    this.wealth = wealth;
    this.wealthLevel = wealthLevel;
    this.wealthLevelL = wealthLevelL;
    this.year = year;
    this.yearLabel = yearLabel;
    this.zhenren = zhenren;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUserCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach even when the caller asked to attach; the parent is used here
    // only to build layout parameters, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_my_user_center2, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; this happens before bind, so a missing view
      // still throws after the root has already been attached.
      parent.addView(root);
    }
    // Delegates to bind, so an inflated layout lacking any required id fails the same way as a
    // caller-supplied view.
    return bind(root);
  }

  @NonNull
  public static ActivityMyUserCenter2Binding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the exception below.
    int id;
    // Labelled block: each failed lookup jumps past the constructor call to the code that reports
    // the missing id.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches; the result is assigned to the declared type without an explicit check.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        // Lookups run in a fixed order and stop at the first miss, so if both address and zhenren
        // were absent, only address would be reported.
        break missingId;
      }

      id = R.id.albumL;
      LinearLayout albumL = ViewBindings.findChildViewById(rootView, id);
      if (albumL == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.caifuLevel;
      ImageView caifuLevel = ViewBindings.findChildViewById(rootView, id);
      if (caifuLevel == null) {
        break missingId;
      }

      id = R.id.charm;
      TextView charm = ViewBindings.findChildViewById(rootView, id);
      if (charm == null) {
        break missingId;
      }

      id = R.id.charmLevel;
      TextView charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.charmLevelL;
      LinearLayout charmLevelL = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelL == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.commentary;
      TextView commentary = ViewBindings.findChildViewById(rootView, id);
      if (commentary == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // The resource id gender_ll maps to the field genderLl; likewise info_ll and user_id below,
      // so renaming an id in the layout changes which R.id constant this code needs.
      id = R.id.gender_ll;
      LinearLayout genderLl = ViewBindings.findChildViewById(rootView, id);
      if (genderLl == null) {
        break missingId;
      }

      id = R.id.hight;
      TextView hight = ViewBindings.findChildViewById(rootView, id);
      if (hight == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.labelsView;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.marital;
      TextView marital = ViewBindings.findChildViewById(rootView, id);
      if (marital == null) {
        break missingId;
      }

      id = R.id.meiliLevel;
      ImageView meiliLevel = ViewBindings.findChildViewById(rootView, id);
      if (meiliLevel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewDot;
      RecyclerView recyclerViewDot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDot == null) {
        break missingId;
      }

      id = R.id.recyclerViewImg;
      RecyclerView recyclerViewImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shiming;
      ImageView shiming = ViewBindings.findChildViewById(rootView, id);
      if (shiming == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.titleBg;
      TextView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipLabel;
      ImageView vipLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipLabel == null) {
        break missingId;
      }

      id = R.id.wealth;
      TextView wealth = ViewBindings.findChildViewById(rootView, id);
      if (wealth == null) {
        break missingId;
      }

      id = R.id.wealthLevel;
      TextView wealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevel == null) {
        break missingId;
      }

      id = R.id.wealthLevelL;
      LinearLayout wealthLevelL = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelL == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearLabel;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all listed views were found.
      id = R.id.zhenren;
      ImageView zhenren = ViewBindings.findChildViewById(rootView, id);
      if (zhenren == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a root of another type throws ClassCastException here
      // rather than the missing-view exception.
      return new ActivityMyUserCenter2Binding((CoordinatorLayout) rootView, address, albumL, back,
          button, caifuLevel, charm, charmLevel, charmLevelL, city, classicsHeader, commentary,
          education, empty, gender, genderLl, hight, income, info, infoLl, labelsView, line,
          marital, meiliLevel, name, nestedScrollView, occupation, recyclerView, recyclerViewDot,
          recyclerViewImg, refreshLayout, shiming, signature, titleBg, userId, viewPager, vipLabel,
          wealth, wealthLevel, wealthLevelL, year, yearLabel, zhenren);
    }
    // Reached only through a break; converts the numeric id to its resource name for the message,
    // for example address would appear as the package, type and entry name of R.id.address.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the problem as a NullPointerException, so callers catching other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
