/*
 * Holds typed references to the views of the activity_user_center layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the layout's view tree and hands
 * its root to bind. bind finds each required child by id in a fixed order, stops at the first one
 * missing and reports its resource name in a NullPointerException. An instance is built only when
 * every lookup succeeds, so each public field is set once and is never null afterwards.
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
 * All fields are final and the only constructor is private, so instances come only from bind,
 * called directly or through inflate. Each instance holds 46 child views plus the root of one
 * inflated tree.
 */
public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. It is typed as CoordinatorLayout
   * because of the cast in bind, and it is private so callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView caifuLevel;

  @NonNull
  public final TextView charm;

  @NonNull
  public final TextView charmLevel;

  @NonNull
  public final LinearLayout charmLevelL;

  @NonNull
  public final LinearLayout chatBt;

  @NonNull
  public final TextView chatTv;

  @NonNull
  public final TextView city;

  /**
   * A header view from the SmartRefreshLayout library's header package, bound to
   * R.id.classicsHeader.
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
  public final LinearLayout followBt;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView gender;

  /**
   * Bound to R.id.gender_ll. The field name is the camel-case form of the snake-case id, so search
   * the layout for gender_ll, not genderLl.
   */
  @NonNull
  public final LinearLayout genderLl;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView hight;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView info;

  /**
   * Bound to R.id.info_ll. As with genderLl, the id and the field name differ in case style.
   */
  @NonNull
  public final LinearLayout infoLl;

  /**
   * A LabelsView from the labels library, bound to R.id.labelsView.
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
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView occupation;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView photoNum;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRefreshLayout container bound to R.id.refreshLayout, typed by that library's layout
   * class rather than a platform view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shiming;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView titleBg;

  /**
   * Bound to R.id.user_id, not to an id spelled userId.
   */
  @NonNull
  public final TextView userId;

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
   * Only bind calls this, and only after every lookup has returned non-null. The parameter order
   * matches the argument list there, so adding a view means changing the field, this signature and
   * that call together.
   */
  private ActivityUserCenterBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView address,
      @NonNull ImageView back, @NonNull ImageView caifuLevel, @NonNull TextView charm,
      @NonNull TextView charmLevel, @NonNull LinearLayout charmLevelL,
      @NonNull LinearLayout chatBt, @NonNull TextView chatTv, @NonNull TextView city,
      @NonNull ClassicsHeader classicsHeader, @NonNull TextView commentary,
      @NonNull TextView education, @NonNull LinearLayout empty, @NonNull LinearLayout followBt,
      @NonNull TextView followTv, @NonNull ImageView gender, @NonNull LinearLayout genderLl,
      @NonNull ImageView headImg, @NonNull TextView hight, @NonNull TextView income,
      @NonNull TextView info, @NonNull LinearLayout infoLl, @NonNull LabelsView labelsView,
      @NonNull LinearLayout line, @NonNull TextView marital, @NonNull ImageView meiliLevel,
      @NonNull ImageView more, @NonNull TextView name, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView occupation, @NonNull TextView online, @NonNull TextView photoNum,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView shiming, @NonNull TextView signature, @NonNull TextView titleBg,
      @NonNull TextView userId, @NonNull ViewPager2 viewPager, @NonNull ImageView vipLabel,
      @NonNull TextView wealth, @NonNull TextView wealthLevel, @NonNull LinearLayout wealthLevelL,
      @NonNull TextView year, @NonNull TextView yearLabel, @NonNull ImageView zhenren) {
    this.rootView = rootView;
    this.address = address;
    this.back = back;
    this.caifuLevel = caifuLevel;
    this.charm = charm;
    this.charmLevel = charmLevel;
    this.charmLevelL = charmLevelL;
    this.chatBt = chatBt;
    this.chatTv = chatTv;
    this.city = city;
    this.classicsHeader = classicsHeader;
    this.commentary = commentary;
    this.education = education;
    this.empty = empty;
    this.followBt = followBt;
    this.followTv = followTv;
    this.gender = gender;
    this.genderLl = genderLl;
    this.headImg = headImg;
    this.hight = hight;
    this.income = income;
    this.info = info;
    this.infoLl = infoLl;
    this.labelsView = labelsView;
    this.line = line;
    this.marital = marital;
    this.meiliLevel = meiliLevel;
    this.more = more;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.occupation = occupation;
    this.online = online;
    this.photoNum = photoNum;
    this.recyclerView = recyclerView;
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

  /**
   * Returns the same root that was passed to bind, which is the view inflate produced. It meets
   * the ViewBinding contract, with the return type narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's layout_ attributes from the XML are then not turned into
   * layout parameters, so the caller must place the root, for example by passing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_user_center and binds it. When attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent. It also makes the returned View the layout's own root rather than parent,
    // which bind needs. The add is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    // addView appends the root as the last child of parent, after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view still throws even though the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Binds an existing tree whose top view is the root of activity_user_center. Lookups search
   * beneath rootView, so passing an outer container or a child view instead makes the first lookup
   * fail.
   */
  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The block
    // ends in a return, so control reaches the lines after it only when a view was missing.
    missingId: {
      // id is assigned before each lookup, not after, so on a break it still holds the id that
      // failed. For example, if address is found but back is not, id equals R.id.back when the
      // break runs.
      id = R.id.address;
      // findChildViewById returns null when no child has the id. The result is cast to the
      // declared local type, so a view of a different class under this id fails with
      // ClassCastException at the assignment instead of taking the null branch.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.chatBt;
      LinearLayout chatBt = ViewBindings.findChildViewById(rootView, id);
      if (chatBt == null) {
        break missingId;
      }

      id = R.id.chatTv;
      TextView chatTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTv == null) {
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

      id = R.id.followBt;
      LinearLayout followBt = ViewBindings.findChildViewById(rootView, id);
      if (followBt == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_ll;
      LinearLayout genderLl = ViewBindings.findChildViewById(rootView, id);
      if (genderLl == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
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

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.photoNum;
      TextView photoNum = ViewBindings.findChildViewById(rootView, id);
      if (photoNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.zhenren;
      ImageView zhenren = ViewBindings.findChildViewById(rootView, id);
      if (zhenren == null) {
        break missingId;
      }

      // Reached only after all 46 lookups have succeeded. The cast throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      return new ActivityUserCenterBinding((CoordinatorLayout) rootView, address, back, caifuLevel,
          charm, charmLevel, charmLevelL, chatBt, chatTv, city, classicsHeader, commentary,
          education, empty, followBt, followTv, gender, genderLl, headImg, hight, income, info,
          infoLl, labelsView, line, marital, meiliLevel, more, name, nestedScrollView, occupation,
          online, photoNum, recyclerView, refreshLayout, shiming, signature, titleBg, userId,
          viewPager, vipLabel, wealth, wealthLevel, wealthLevelL, year, yearLabel, zhenren);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // view as the layout does, e.g. ending in id/back. It throws Resources.NotFoundException
    // itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true. Code that must survive a
    // changed layout has to catch this around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
