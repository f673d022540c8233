/*
 * Wraps the conversation screen's layout. It inflates R.layout.activity_conversation, or takes a
 * view tree that already exists, then looks up 39 child views by ID and exposes each one as a
 * final public field next to the CoordinatorLayout root. Both inflate overloads end in bind, and
 * bind is the only place that calls the private constructor, so every instance has every field
 * set. bind checks the IDs one at a time in a fixed order and throws on the first one it cannot
 * find, naming that resource. Instances share no state, and each call builds a new object over the
 * views it is given.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caltato.qudao.R;

/**
 * Holds references only and changes no view, so text, visibility and listeners are left to whoever
 * uses the fields.
 */
public final class ActivityConversationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView audioBt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomBt;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final LinearLayout common;

  @NonNull
  public final ImageView day7Gif;

  @NonNull
  public final RelativeLayout day7L;

  @NonNull
  public final TextView day7Tv;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final EmojiPickerView emojiPicker;

  @NonNull
  public final LinearLayout fit;

  @NonNull
  public final LinearLayout gift;

  @NonNull
  public final RelativeLayout giftFloat;

  @NonNull
  public final ImageView headImg1;

  @NonNull
  public final ImageView headImg2;

  @NonNull
  public final ImageView intimacy;

  @NonNull
  public final LinearLayout intimacyLl;

  @NonNull
  public final ImageView keyboardBt;

  @NonNull
  public final LinearLayout keyboardL;

  @NonNull
  public final LinearLayout menuMore;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout moreView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView privilegeTv;

  @NonNull
  public final LinearLayout qingshu;

  @NonNull
  public final LinearLayout recordL;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView send;

  @NonNull
  public final EditText sendEt;

  /**
   * Typed as LinearLayout here, while the customer screen's binding types its sendPic as
   * ImageView, so code shared by the two screens cannot treat this field the same way.
   */
  @NonNull
  public final LinearLayout sendPic;

  @NonNull
  public final SVGAImageView svgaImg;

  @NonNull
  public final TextView tip;

  @NonNull
  public final LinearLayout videoBt;

  @NonNull
  public final LinearLayout vipBt;

  @NonNull
  public final ImageView vipClose;

  @NonNull
  public final LinearLayout vipGoBt;

  @NonNull
  public final ImageView voiceBt;

  @NonNull
  public final LinearLayout voiceL;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null. The argument order must match the call in bind exactly: fifteen parameters are
   * LinearLayout and several are ImageView or TextView, so swapping two of the same type still
   * compiles but binds the wrong views.
   */
  private ActivityConversationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView audioBt, @NonNull ImageView back, @NonNull LinearLayout bottomBt,
      @NonNull ClassicsHeader classicsHeader, @NonNull LinearLayout common,
      @NonNull ImageView day7Gif, @NonNull RelativeLayout day7L, @NonNull TextView day7Tv,
      @NonNull ImageView emoji, @NonNull EmojiPickerView emojiPicker, @NonNull LinearLayout fit,
      @NonNull LinearLayout gift, @NonNull RelativeLayout giftFloat, @NonNull ImageView headImg1,
      @NonNull ImageView headImg2, @NonNull ImageView intimacy, @NonNull LinearLayout intimacyLl,
      @NonNull ImageView keyboardBt, @NonNull LinearLayout keyboardL,
      @NonNull LinearLayout menuMore, @NonNull ImageView more, @NonNull LinearLayout moreView,
      @NonNull TextView nickName, @NonNull TextView privilegeTv, @NonNull LinearLayout qingshu,
      @NonNull LinearLayout recordL, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView send, @NonNull EditText sendEt,
      @NonNull LinearLayout sendPic, @NonNull SVGAImageView svgaImg, @NonNull TextView tip,
      @NonNull LinearLayout videoBt, @NonNull LinearLayout vipBt, @NonNull ImageView vipClose,
      @NonNull LinearLayout vipGoBt, @NonNull ImageView voiceBt, @NonNull LinearLayout voiceL) {
    this.rootView = rootView;
    this.audioBt = audioBt;
    this.back = back;
    this.bottomBt = bottomBt;
    this.classicsHeader = classicsHeader;
    this.common = common;
    this.day7Gif = day7Gif;
    this.day7L = day7L;
    this.day7Tv = day7Tv;
    this.emoji = emoji;
    this.emojiPicker = emojiPicker;
    this.fit = fit;
    this.gift = gift;
    this.giftFloat = giftFloat;
    this.headImg1 = headImg1;
    this.headImg2 = headImg2;
    this.intimacy = intimacy;
    this.intimacyLl = intimacyLl;
    this.keyboardBt = keyboardBt;
    this.keyboardL = keyboardL;
    this.menuMore = menuMore;
    this.more = more;
    this.moreView = moreView;
    this.nickName = nickName;
    this.privilegeTv = privilegeTv;
    this.qingshu = qingshu;
    this.recordL = recordL;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.send = send;
    this.sendEt = sendEt;
    this.sendPic = sendPic;
    this.svgaImg = svgaImg;
    this.tip = tip;
    this.videoBt = videoBt;
    this.vipBt = vipBt;
    this.vipClose = vipClose;
    this.vipGoBt = vipGoBt;
    this.voiceBt = voiceBt;
    this.voiceL = voiceL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored reference on every call, so repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. The inflater still
    // uses parent to build layout params, and the return value is the inflated layout itself
    // rather than parent, which is the view bind needs. Attaching is then done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an ID is missing the exception comes after the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break the code below can still read
    // which lookup failed.
    int id;
    // Each lookup leaves this block with break as soon as a view is missing, skipping the
    // constructor call and going straight to the throw. The return inside the block runs only when
    // all 39 lookups succeed.
    missingId: {
      id = R.id.audioBt;
      // The local's declared type decides the cast. A view that has this ID but a different class
      // fails with ClassCastException at this assignment rather than producing null.
      TextView audioBt = ViewBindings.findChildViewById(rootView, id);
      if (audioBt == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomBt;
      LinearLayout bottomBt = ViewBindings.findChildViewById(rootView, id);
      if (bottomBt == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.common;
      LinearLayout common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }

      id = R.id.day7Gif;
      ImageView day7Gif = ViewBindings.findChildViewById(rootView, id);
      if (day7Gif == null) {
        break missingId;
      }

      id = R.id.day7L;
      RelativeLayout day7L = ViewBindings.findChildViewById(rootView, id);
      if (day7L == null) {
        break missingId;
      }

      id = R.id.day7Tv;
      TextView day7Tv = ViewBindings.findChildViewById(rootView, id);
      if (day7Tv == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiPicker;
      EmojiPickerView emojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (emojiPicker == null) {
        break missingId;
      }

      id = R.id.fit;
      LinearLayout fit = ViewBindings.findChildViewById(rootView, id);
      if (fit == null) {
        break missingId;
      }

      id = R.id.gift;
      LinearLayout gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      // The layout ID is gift_float while the field is giftFloat. The same split appears for
      // send_et and vip_close, so search the layout by the ID, not the field name.
      id = R.id.gift_float;
      RelativeLayout giftFloat = ViewBindings.findChildViewById(rootView, id);
      if (giftFloat == null) {
        break missingId;
      }

      id = R.id.headImg1;
      ImageView headImg1 = ViewBindings.findChildViewById(rootView, id);
      if (headImg1 == null) {
        break missingId;
      }

      id = R.id.headImg2;
      ImageView headImg2 = ViewBindings.findChildViewById(rootView, id);
      if (headImg2 == null) {
        break missingId;
      }

      id = R.id.intimacy;
      ImageView intimacy = ViewBindings.findChildViewById(rootView, id);
      if (intimacy == null) {
        break missingId;
      }

      id = R.id.intimacy_ll;
      LinearLayout intimacyLl = ViewBindings.findChildViewById(rootView, id);
      if (intimacyLl == null) {
        break missingId;
      }

      id = R.id.keyboardBt;
      ImageView keyboardBt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBt == null) {
        break missingId;
      }

      id = R.id.keyboardL;
      LinearLayout keyboardL = ViewBindings.findChildViewById(rootView, id);
      if (keyboardL == null) {
        break missingId;
      }

      id = R.id.menuMore;
      LinearLayout menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moreView;
      LinearLayout moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.privilegeTv;
      TextView privilegeTv = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTv == null) {
        break missingId;
      }

      id = R.id.qingshu;
      LinearLayout qingshu = ViewBindings.findChildViewById(rootView, id);
      if (qingshu == null) {
        break missingId;
      }

      id = R.id.recordL;
      LinearLayout recordL = ViewBindings.findChildViewById(rootView, id);
      if (recordL == null) {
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

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_et;
      EditText sendEt = ViewBindings.findChildViewById(rootView, id);
      if (sendEt == null) {
        break missingId;
      }

      id = R.id.sendPic;
      LinearLayout sendPic = ViewBindings.findChildViewById(rootView, id);
      if (sendPic == null) {
        break missingId;
      }

      id = R.id.svgaImg;
      SVGAImageView svgaImg = ViewBindings.findChildViewById(rootView, id);
      if (svgaImg == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.videoBt;
      LinearLayout videoBt = ViewBindings.findChildViewById(rootView, id);
      if (videoBt == null) {
        break missingId;
      }

      id = R.id.vipBt;
      LinearLayout vipBt = ViewBindings.findChildViewById(rootView, id);
      if (vipBt == null) {
        break missingId;
      }

      id = R.id.vip_close;
      ImageView vipClose = ViewBindings.findChildViewById(rootView, id);
      if (vipClose == null) {
        break missingId;
      }

      id = R.id.vip_go_bt;
      LinearLayout vipGoBt = ViewBindings.findChildViewById(rootView, id);
      if (vipGoBt == null) {
        break missingId;
      }

      id = R.id.voiceBt;
      ImageView voiceBt = ViewBindings.findChildViewById(rootView, id);
      if (voiceBt == null) {
        break missingId;
      }

      id = R.id.voiceL;
      LinearLayout voiceL = ViewBindings.findChildViewById(rootView, id);
      if (voiceL == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout. With any other root,
      // every lookup can pass and bind still fails here with ClassCastException.
      return new ActivityConversationBinding((CoordinatorLayout) rootView, audioBt, back, bottomBt,
          classicsHeader, common, day7Gif, day7L, day7Tv, emoji, emojiPicker, fit, gift, giftFloat,
          headImg1, headImg2, intimacy, intimacyLl, keyboardBt, keyboardL, menuMore, more, moreView,
          nickName, privilegeTv, qingshu, recordL, recyclerView, refreshLayout, send, sendEt,
          sendPic, svgaImg, tip, videoBt, vipBt, vipClose, vipGoBt, voiceBt, voiceL);
    }
    // Worked case: if audioBt and back are found but bottomBt is not, id still holds
    // R.id.bottomBt, and getResourceName turns it into the full resource name used in the message.
    // If several views are missing, only the first one in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
