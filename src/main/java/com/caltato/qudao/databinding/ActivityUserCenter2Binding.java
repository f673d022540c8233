/*
 * Binds the views of the activity_user_center2 layout to typed final fields, so callers reach each
 * child without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root on to bind, or passes a root that is already inflated
 * straight to bind. bind looks up every child ID in a fixed order, stops at the first one that is
 * absent and throws a NullPointerException naming it. Only when all are found does it call the
 * private constructor, which stores each reference once. The root is cast to CoordinatorLayout,
 * and getRoot returns that same object.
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

/** Binding for R.layout.activity_user_center2 */
public final class ActivityUserCenter2Binding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to CoordinatorLayout; kept private and exposed only
   * through getRoot.
   */
  @NonNull private final CoordinatorLayout rootView;

  /**
   * Each public field from here on is final, set once in the constructor, and holds the view found
   * under the ID of the same name, except where a field notes a different ID.
   */
  @NonNull public final TextView address;

  @NonNull public final LinearLayout albumL;

  @NonNull public final ImageView back;

  @NonNull public final ImageView caifuLevel;

  @NonNull public final TextView charm;

  @NonNull public final TextView charmLevel;

  @NonNull public final LinearLayout charmLevelL;

  @NonNull public final LinearLayout chatBt;

  @NonNull public final TextView chatTv;

  @NonNull public final TextView city;

  /**
   * Typed as the SmartRefresh library header class, so bind fails with ClassCastException rather
   * than null if the layout puts a different view type under this ID.
   */
  @NonNull public final ClassicsHeader classicsHeader;

  @NonNull public final TextView commentary;

  @NonNull public final TextView education;

  @NonNull public final LinearLayout empty;

  @NonNull public final LinearLayout followBt;

  @NonNull public final TextView followTv;

  @NonNull public final ImageView gender;

  /**
   * Bound from R.id.gender_ll, not an ID spelled like the field.
   */
  @NonNull public final LinearLayout genderLl;

  @NonNull public final TextView hight;

  @NonNull public final TextView income;

  @NonNull public final TextView info;

  /**
   * Bound from R.id.info_ll.
   */
  @NonNull public final LinearLayout infoLl;

  /**
   * Typed as the labels library view; like every field, its type must match the XML element under
   * the ID or the assignment in bind throws.
   */
  @NonNull public final LabelsView labelsView;

  @NonNull public final LinearLayout line;

  @NonNull public final TextView marital;

  @NonNull public final ImageView meiliLevel;

  @NonNull public final ImageView more;

  @NonNull public final TextView name;

  @NonNull public final NestedScrollView nestedScrollView;

  @NonNull public final TextView occupation;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final RecyclerView recyclerViewDot;

  @NonNull public final RecyclerView recyclerViewImg;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final ImageView shiming;

  @NonNull public final TextView signature;

  @NonNull public final TextView titleBg;

  /**
   * Bound from R.id.user_id.
   */
  @NonNull public final TextView userId;

  @NonNull public final ViewPager2 viewPager;

  @NonNull public final ImageView vipLabel;

  @NonNull public final TextView wealth;

  @NonNull public final TextView wealthLevel;

  @NonNull public final LinearLayout wealthLevelL;

  @NonNull public final TextView year;

  @NonNull public final TextView yearLabel;

  @NonNull public final ImageView zhenren;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null. Many parameters share a type, mostly TextView and LinearLayout,
   * so swapping two arguments in the call inside bind would still compile but wire the wrong
   * views; the call must keep this exact order.
   */
  private ActivityUserCenter2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout albumL, @NonNull ImageView back,
      @NonNull ImageView caifuLevel, @NonNull TextView charm, @NonNull TextView charmLevel,
      @NonNull LinearLayout charmLevelL, @NonNull LinearLayout chatBt, @NonNull TextView chatTv,
      @NonNull TextView city, @NonNull ClassicsHeader classicsHeader, @NonNull TextView commentary,
      @NonNull TextView education, @NonNull LinearLayout empty, @NonNull LinearLayout followBt,
      @NonNull TextView followTv, @NonNull ImageView gender, @NonNull LinearLayout genderLl,
      @NonNull TextView hight, @NonNull TextView income, @NonNull TextView info,
      @NonNull LinearLayout infoLl, @NonNull LabelsView labelsView, @NonNull LinearLayout line,
      @NonNull TextView marital, @NonNull ImageView meiliLevel, @NonNull ImageView more,
      @NonNull TextView name, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView occupation, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewDot, @NonNull RecyclerView recyclerViewImg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView shiming,
      @NonNull TextView signature, @NonNull TextView titleBg, @NonNull TextView userId,
      @NonNull ViewPager2 viewPager, @NonNull ImageView vipLabel, @NonNull TextView wealth,
      @NonNull TextView wealthLevel, @NonNull LinearLayout wealthLevelL, @NonNull TextView year,
      @NonNull TextView yearLabel, @NonNull ImageView zhenren) {
    // No checks are made here; the non-null guarantee on each field rests entirely on bind having
    // rejected any missing view first.
    this.rootView = rootView;
    this.address = address;
    this.albumL = albumL;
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

  /**
   * Satisfies the ViewBinding contract with the narrower CoordinatorLayout type, so callers get
   * the root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root is left detached for the
   * caller to place, for example as a whole screen's content.
   */
  @NonNull
  public static ActivityUserCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when the caller asked for it. The parent is still passed so
    // the inflater can build layout params of the parent's type for the root; adding the view is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_user_center2, parent, false);
    // When attachToParent is true, parent is dereferenced, so that combination needs a non-null
    // parent.
    if (attachToParent) {
      // The view is added before bind runs, so it is already inside parent when the child lookups
      // start.
      parent.addView(root);
    }
    // Both inflate overloads end here, so lookup and failure reporting behave the same whichever
    // entry point was used.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a CoordinatorLayout containing every
   * required ID.
   */
  @NonNull
  public static ActivityUserCenter2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block gives a single exit for failures: each break leaves it with id still
    // holding the ID that was not found, while the success path returns from inside it. Code after
    // the block therefore runs only on failure.
    missingId: {
      id = R.id.address;
      // Searches beneath rootView for the ID. The result type is inferred from the variable, so a
      // view of another class under this ID ends in ClassCastException here, not in a null.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        // For example, if address is found but albumL is not, the next break happens with id equal
        // to R.id.albumL. The later message then names albumL, and no lookups after it are
        // attempted.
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

      // The search reaches nested views too, so this header is found wherever it sits in the tree
      // beneath the root.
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

      // The ID uses an underscore while the field uses camel case; renaming the ID in XML must be
      // matched here.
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

      // Same underscore to camel case mapping as gender_ll above, here into infoLl.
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

      // The ID user_id maps onto the field userId.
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

      // This is the last of the 46 required lookups; reaching past it means every child was found.
      id = R.id.zhenren;
      ImageView zhenren = ViewBindings.findChildViewById(rootView, id);
      if (zhenren == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CoordinatorLayout; any other root type throws
      // ClassCastException even though all children were found.
      return new ActivityUserCenter2Binding((CoordinatorLayout) rootView, address, albumL, back,
          caifuLevel, charm, charmLevel, charmLevelL, chatBt, chatTv, city, classicsHeader,
          commentary, education, empty, followBt, followTv, gender, genderLl, hight, income, info,
          infoLl, labelsView, line, marital, meiliLevel, more, name, nestedScrollView, occupation,
          recyclerView, recyclerViewDot, recyclerViewImg, refreshLayout, shiming, signature, titleBg,
          userId, viewPager, vipLabel, wealth, wealthLevel, wealthLevelL, year, yearLabel, zhenren);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName returns
    // the full package:type/entry form, so the message ends in something like id/albumL and points
    // to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives an object with some fields
    // left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
