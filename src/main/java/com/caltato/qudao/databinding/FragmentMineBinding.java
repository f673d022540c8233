/*
 * Binds the views of the fragment_mine layout into one object that holds a typed, final field for
 * each view id, so callers reach every view without doing their own lookups. Callers start with
 * one of the inflate methods, or with bind on a view that is already inflated, and inflate always
 * ends in bind. bind looks up all 62 ids in a fixed order below the root. It then either builds
 * the object through the private constructor or throws an exception that names the first id it
 * could not find. The object holds only these view references and does no further work once it is
 * built.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caltato.qudao.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned by getRoot. bind casts the view it is given to
   * CoordinatorLayout, so a layout whose root has any other type fails there with a
   * ClassCastException, before this field is ever set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below matches the id looked up in bind, converted to camelCase when the id
   * uses underscores: beauty_set becomes beautySet and mine_top becomes mineTop. Renaming an id
   * therefore renames the field, and every caller that uses it must change too.
   */
  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final LinearLayout beautySet;

  @NonNull
  public final LinearLayout certification;

  @NonNull
  public final LinearLayout chargeSet;

  /**
   * Typed as a class from the SmartRefreshLayout library rather than a platform widget, so the
   * lookup in bind only succeeds when the layout declares that exact header class (or a subclass
   * of it) under this id.
   */
  @NonNull
  public final ClassicsHeader classicsHeader;

  /**
   * content1 through content7 form one of several groups numbered 1 to 7. The others are signBg,
   * signL and time. bind resolves the members of each group in ascending order, one after another,
   * so the first missing index in a group is the one reported.
   */
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView content4;

  @NonNull
  public final TextView content5;

  @NonNull
  public final TextView content6;

  @NonNull
  public final TextView content7;

  @NonNull
  public final LinearLayout customer;

  @NonNull
  public final TextView cutomerDot;

  @NonNull
  public final ImageView editInfo;

  @NonNull
  public final TextView fans;

  @NonNull
  public final LinearLayout fansBt;

  @NonNull
  public final TextView follow;

  @NonNull
  public final LinearLayout followBt;

  @NonNull
  public final TextView friend;

  @NonNull
  public final LinearLayout friendBt;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout helloSet;

  @NonNull
  public final LinearLayout income;

  @NonNull
  public final LinearLayout invitation;

  @NonNull
  public final LinearLayout lookMine;

  @NonNull
  public final TextView lookMineDot;

  @NonNull
  public final LinearLayout mCommentary;

  @NonNull
  public final LinearLayout mineTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout openVip;

  @NonNull
  public final LinearLayout recharge;

  /**
   * The refresh container comes from the same library as classicsHeader. Both are bound here only
   * as plain references; any refresh behaviour is configured by whatever code uses this binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout set;

  /**
   * Seven ImageView fields, indexed 1 to 7, that run alongside the signL and time groups below.
   * Code that loops over "index n" has to pick the matching field from each group by hand, because
   * the binding offers no array.
   */
  @NonNull
  public final ImageView signBg1;

  @NonNull
  public final ImageView signBg2;

  @NonNull
  public final ImageView signBg3;

  @NonNull
  public final ImageView signBg4;

  @NonNull
  public final ImageView signBg5;

  @NonNull
  public final ImageView signBg6;

  @NonNull
  public final ImageView signBg7;

  @NonNull
  public final TextView signDay;

  /**
   * signL1 to signL7 are LinearLayouts. They are distinct from signLl further down, which has a
   * RelativeLayout type and the underscored id sign_ll. The two names differ by a single
   * character, so look at the type before picking one.
   */
  @NonNull
  public final LinearLayout signL1;

  @NonNull
  public final LinearLayout signL2;

  @NonNull
  public final LinearLayout signL3;

  @NonNull
  public final LinearLayout signL4;

  @NonNull
  public final LinearLayout signL5;

  @NonNull
  public final LinearLayout signL6;

  @NonNull
  public final LinearLayout signL7;

  /**
   * Bound from R.id.sign_ll. It is the only RelativeLayout field in the binding.
   */
  @NonNull
  public final RelativeLayout signLl;

  @NonNull
  public final LinearLayout task;

  /**
   * The last of the numbered groups of seven, resolved in bind right after task and before userId.
   */
  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final TextView time4;

  @NonNull
  public final TextView time5;

  @NonNull
  public final TextView time6;

  @NonNull
  public final TextView time7;

  @NonNull
  public final TextView userId;

  @NonNull
  public final Button vipBt;

  @NonNull
  public final ImageView vipLabel;

  @NonNull
  public final TextView vipTime;

  /**
   * Private, so bind is the only way to create an instance. Every argument reaching it has already
   * passed a null check there, which is what makes the NonNull annotations on all the fields hold.
   */
  private FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager2 banner,
      @NonNull LinearLayout beautySet, @NonNull LinearLayout certification,
      @NonNull LinearLayout chargeSet, @NonNull ClassicsHeader classicsHeader,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull TextView content4, @NonNull TextView content5, @NonNull TextView content6,
      @NonNull TextView content7, @NonNull LinearLayout customer, @NonNull TextView cutomerDot,
      @NonNull ImageView editInfo, @NonNull TextView fans, @NonNull LinearLayout fansBt,
      @NonNull TextView follow, @NonNull LinearLayout followBt, @NonNull TextView friend,
      @NonNull LinearLayout friendBt, @NonNull ImageView headImg, @NonNull LinearLayout helloSet,
      @NonNull LinearLayout income, @NonNull LinearLayout invitation, @NonNull LinearLayout lookMine,
      @NonNull TextView lookMineDot, @NonNull LinearLayout mCommentary,
      @NonNull LinearLayout mineTop, @NonNull TextView name, @NonNull LinearLayout openVip,
      @NonNull LinearLayout recharge, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout set, @NonNull ImageView signBg1, @NonNull ImageView signBg2,
      @NonNull ImageView signBg3, @NonNull ImageView signBg4, @NonNull ImageView signBg5,
      @NonNull ImageView signBg6, @NonNull ImageView signBg7, @NonNull TextView signDay,
      @NonNull LinearLayout signL1, @NonNull LinearLayout signL2, @NonNull LinearLayout signL3,
      @NonNull LinearLayout signL4, @NonNull LinearLayout signL5, @NonNull LinearLayout signL6,
      @NonNull LinearLayout signL7, @NonNull RelativeLayout signLl, @NonNull LinearLayout task,
      @NonNull TextView time1, @NonNull TextView time2, @NonNull TextView time3,
      @NonNull TextView time4, @NonNull TextView time5, @NonNull TextView time6,
      @NonNull TextView time7, @NonNull TextView userId, @NonNull Button vipBt,
      @NonNull ImageView vipLabel, @NonNull TextView vipTime) {
    // Each assignment only stores a reference. The constructor makes no copy and performs no
    // further lookup, so the fields point at the same live views found in bind.
    this.rootView = rootView;
    this.banner = banner;
    this.beautySet = beautySet;
    this.certification = certification;
    this.chargeSet = chargeSet;
    this.classicsHeader = classicsHeader;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
    this.customer = customer;
    this.cutomerDot = cutomerDot;
    this.editInfo = editInfo;
    this.fans = fans;
    this.fansBt = fansBt;
    this.follow = follow;
    this.followBt = followBt;
    this.friend = friend;
    this.friendBt = friendBt;
    this.headImg = headImg;
    this.helloSet = helloSet;
    this.income = income;
    this.invitation = invitation;
    this.lookMine = lookMine;
    this.lookMineDot = lookMineDot;
    this.mCommentary = mCommentary;
    this.mineTop = mineTop;
    this.name = name;
    this.openVip = openVip;
    this.recharge = recharge;
    this.refreshLayout = refreshLayout;
    this.set = set;
    this.signBg1 = signBg1;
    this.signBg2 = signBg2;
    this.signBg3 = signBg3;
    this.signBg4 = signBg4;
    this.signBg5 = signBg5;
    this.signBg6 = signBg6;
    this.signBg7 = signBg7;
    this.signDay = signDay;
    this.signL1 = signL1;
    this.signL2 = signL2;
    this.signL3 = signL3;
    this.signL4 = signL4;
    this.signL5 = signL5;
    this.signL6 = signL6;
    this.signL7 = signL7;
    this.signLl = signLl;
    this.task = task;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.time5 = time5;
    this.time6 = time6;
    this.time7 = time7;
    this.userId = userId;
    this.vipBt = vipBt;
    this.vipLabel = vipLabel;
    this.vipTime = vipTime;
  }

  /**
   * Returns the root exactly as bind received it, after its cast to CoordinatorLayout. Fragments
   * usually hand this view back from their view-creation callback.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent, LayoutInflater
   * ignores the layout parameters on the XML root, so the caller must attach the returned root and
   * give it sizing before it is shown.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build the root's layout parameters from that parent, even
   * when attachToParent is false. When attachToParent is true, parent must not be null, because it
   * is dereferenced directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot set to false, even when the caller asks for attachment.
    // With true, LayoutInflater would return the parent instead of the inflated root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attachment happens by hand, and only after inflation has returned the layout's own root.
    // That way bind below always receives the fragment_mine root, whatever the flag was.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id throws out of this call after the root may already have been added to parent.
    // The caller gets no binding in that case and has to remove the view itself if needed.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a complete binding, or throws. It
   * never returns a partial object or null. rootView must be the root of fragment_mine, or some
   * other CoordinatorLayout that contains all of these ids below it.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves its id in "id" for the error message below.
    int id;
    // The labeled block acts as a single shared exit. Each failed lookup breaks out to the code
    // after the block, while the normal path leaves through the return at the end of the block and
    // never reaches the throw.
    missingId: {
      // Each of the 62 steps follows the same three moves: set id, look it up, and leave on null.
      // Because id is written before every lookup, it always names the view that just failed, and
      // the lookups stop at the first failure.
      id = R.id.banner;
      // ViewBindings.findChildViewById searches the views below rootView and not rootView itself.
      // The assignment infers the generic return type from the local variable, so a view with this
      // id but of another class fails with a ClassCastException here, not with the missing-id
      // error.
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.beauty_set;
      LinearLayout beautySet = ViewBindings.findChildViewById(rootView, id);
      if (beautySet == null) {
        break missingId;
      }

      id = R.id.certification;
      LinearLayout certification = ViewBindings.findChildViewById(rootView, id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.charge_set;
      LinearLayout chargeSet = ViewBindings.findChildViewById(rootView, id);
      if (chargeSet == null) {
        break missingId;
      }

      // Unlike most ids here, classicsHeader and refreshLayout keep their camelCase spelling, so
      // their field names and ids are identical.
      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      TextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content5;
      TextView content5 = ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content6;
      TextView content6 = ViewBindings.findChildViewById(rootView, id);
      if (content6 == null) {
        break missingId;
      }

      id = R.id.content7;
      TextView content7 = ViewBindings.findChildViewById(rootView, id);
      if (content7 == null) {
        break missingId;
      }

      id = R.id.customer;
      LinearLayout customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.cutomerDot;
      TextView cutomerDot = ViewBindings.findChildViewById(rootView, id);
      if (cutomerDot == null) {
        break missingId;
      }

      id = R.id.editInfo;
      ImageView editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.fansBt;
      LinearLayout fansBt = ViewBindings.findChildViewById(rootView, id);
      if (fansBt == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followBt;
      LinearLayout followBt = ViewBindings.findChildViewById(rootView, id);
      if (followBt == null) {
        break missingId;
      }

      id = R.id.friend;
      TextView friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.friendBt;
      LinearLayout friendBt = ViewBindings.findChildViewById(rootView, id);
      if (friendBt == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.hello_set;
      LinearLayout helloSet = ViewBindings.findChildViewById(rootView, id);
      if (helloSet == null) {
        break missingId;
      }

      id = R.id.income;
      LinearLayout income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.invitation;
      LinearLayout invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.lookMine;
      LinearLayout lookMine = ViewBindings.findChildViewById(rootView, id);
      if (lookMine == null) {
        break missingId;
      }

      id = R.id.lookMineDot;
      TextView lookMineDot = ViewBindings.findChildViewById(rootView, id);
      if (lookMineDot == null) {
        break missingId;
      }

      id = R.id.mCommentary;
      LinearLayout mCommentary = ViewBindings.findChildViewById(rootView, id);
      if (mCommentary == null) {
        break missingId;
      }

      id = R.id.mine_top;
      LinearLayout mineTop = ViewBindings.findChildViewById(rootView, id);
      if (mineTop == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_vip;
      LinearLayout openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.recharge;
      LinearLayout recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      // A SmartRefreshLayout typically wraps the scrollable content, so if it is missing, the
      // error names refreshLayout even when the views inside it are also absent. Only the first
      // failure is reported.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.set;
      LinearLayout set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.signBg1;
      ImageView signBg1 = ViewBindings.findChildViewById(rootView, id);
      if (signBg1 == null) {
        break missingId;
      }

      id = R.id.signBg2;
      ImageView signBg2 = ViewBindings.findChildViewById(rootView, id);
      if (signBg2 == null) {
        break missingId;
      }

      id = R.id.signBg3;
      ImageView signBg3 = ViewBindings.findChildViewById(rootView, id);
      if (signBg3 == null) {
        break missingId;
      }

      id = R.id.signBg4;
      ImageView signBg4 = ViewBindings.findChildViewById(rootView, id);
      if (signBg4 == null) {
        break missingId;
      }

      id = R.id.signBg5;
      ImageView signBg5 = ViewBindings.findChildViewById(rootView, id);
      if (signBg5 == null) {
        break missingId;
      }

      id = R.id.signBg6;
      ImageView signBg6 = ViewBindings.findChildViewById(rootView, id);
      if (signBg6 == null) {
        break missingId;
      }

      id = R.id.signBg7;
      ImageView signBg7 = ViewBindings.findChildViewById(rootView, id);
      if (signBg7 == null) {
        break missingId;
      }

      id = R.id.signDay;
      TextView signDay = ViewBindings.findChildViewById(rootView, id);
      if (signDay == null) {
        break missingId;
      }

      id = R.id.signL1;
      LinearLayout signL1 = ViewBindings.findChildViewById(rootView, id);
      if (signL1 == null) {
        break missingId;
      }

      id = R.id.signL2;
      LinearLayout signL2 = ViewBindings.findChildViewById(rootView, id);
      if (signL2 == null) {
        break missingId;
      }

      id = R.id.signL3;
      LinearLayout signL3 = ViewBindings.findChildViewById(rootView, id);
      if (signL3 == null) {
        break missingId;
      }

      id = R.id.signL4;
      LinearLayout signL4 = ViewBindings.findChildViewById(rootView, id);
      if (signL4 == null) {
        break missingId;
      }

      id = R.id.signL5;
      LinearLayout signL5 = ViewBindings.findChildViewById(rootView, id);
      if (signL5 == null) {
        break missingId;
      }

      id = R.id.signL6;
      LinearLayout signL6 = ViewBindings.findChildViewById(rootView, id);
      if (signL6 == null) {
        break missingId;
      }

      id = R.id.signL7;
      LinearLayout signL7 = ViewBindings.findChildViewById(rootView, id);
      if (signL7 == null) {
        break missingId;
      }

      // The underscored id is sign_ll, the one that becomes the field signLl. It is easy to
      // confuse with R.id.signL1 a few steps above.
      id = R.id.sign_ll;
      RelativeLayout signLl = ViewBindings.findChildViewById(rootView, id);
      if (signLl == null) {
        break missingId;
      }

      id = R.id.task;
      LinearLayout task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      TextView time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.time5;
      TextView time5 = ViewBindings.findChildViewById(rootView, id);
      if (time5 == null) {
        break missingId;
      }

      id = R.id.time6;
      TextView time6 = ViewBindings.findChildViewById(rootView, id);
      if (time6 == null) {
        break missingId;
      }

      id = R.id.time7;
      TextView time7 = ViewBindings.findChildViewById(rootView, id);
      if (time7 == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.vipBt;
      Button vipBt = ViewBindings.findChildViewById(rootView, id);
      if (vipBt == null) {
        break missingId;
      }

      id = R.id.vipLabel;
      ImageView vipLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipLabel == null) {
        break missingId;
      }

      // The last lookup. Reaching the line after it means all 62 views were found, in the same
      // order as the constructor's parameters.
      id = R.id.vipTime;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Several neighbours share a
      // type, such as the numbered TextViews, so swapping two of them would still compile but
      // would bind the wrong views.
      return new FragmentMineBinding((CoordinatorLayout) rootView, banner, beautySet, certification,
          chargeSet, classicsHeader, content1, content2, content3, content4, content5, content6,
          content7, customer, cutomerDot, editInfo, fans, fansBt, follow, followBt, friend,
          friendBt, headImg, helloSet, income, invitation, lookMine, lookMineDot, mCommentary,
          mineTop, name, openVip, recharge, refreshLayout, set, signBg1, signBg2, signBg3, signBg4,
          signBg5, signBg6, signBg7, signDay, signL1, signL2, signL3, signL4, signL5, signL6,
          signL7, signLl, task, time1, time2, time3, time4, time5, time6, time7, userId, vipBt,
          vipLabel, vipTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example a missing banner gives a name ending in ":id/banner". If the id is unknown
    // to these resources, this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, so a crash log points straight at the
    // first missing view. It does not list any later ids that might also be missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
