/*
 * Wraps the customer screen's layout. It inflates R.layout.activity_customer, or takes a view tree
 * that already exists, finds 13 child views by ID and holds them as final public fields beside the
 * CoordinatorLayout root. Both inflate overloads end in bind, the only caller of the private
 * constructor. bind checks the IDs in a fixed order and throws on the first one missing.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caltato.qudao.R;

/**
 * Keeps only references, and every field is set once in the constructor and never reassigned.
 */
public final class ActivityCustomerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final EmojiPickerView emojiPicker;

  @NonNull
  public final TextView nickName;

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

  @NonNull
  public final ImageView sendPic;

  @NonNull
  public final TextView tip;

  @NonNull
  public final LinearLayout voiceL;

  /**
   * Reached only from bind, after each view has been found. Parameters of the same type, such as
   * back, emoji and sendPic, must stay in the same order as the call in bind, or the wrong views
   * end up in the fields.
   */
  private ActivityCustomerBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ClassicsHeader classicsHeader, @NonNull ImageView emoji,
      @NonNull EmojiPickerView emojiPicker, @NonNull TextView nickName,
      @NonNull LinearLayout recordL, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView send, @NonNull EditText sendEt,
      @NonNull ImageView sendPic, @NonNull TextView tip, @NonNull LinearLayout voiceL) {
    this.rootView = rootView;
    this.back = back;
    this.classicsHeader = classicsHeader;
    this.emoji = emoji;
    this.emojiPicker = emojiPicker;
    this.nickName = nickName;
    this.recordL = recordL;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.send = send;
    this.sendEt = sendEt;
    this.sendPic = sendPic;
    this.tip = tip;
    this.voiceL = voiceL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the return value stays the inflated
    // layout, which bind needs. Attaching is done separately through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that failed, skipping
    // the return. The return runs only if all 13 views are present.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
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

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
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

      // Declared as ImageView for this layout. A view with this ID of any other class fails with
      // ClassCastException here instead of returning null.
      id = R.id.sendPic;
      ImageView sendPic = ViewBindings.findChildViewById(rootView, id);
      if (sendPic == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.voiceL;
      LinearLayout voiceL = ViewBindings.findChildViewById(rootView, id);
      if (voiceL == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a CoordinatorLayout, even
      // after every lookup has succeeded.
      return new ActivityCustomerBinding((CoordinatorLayout) rootView, back, classicsHeader, emoji,
          emojiPicker, nickName, recordL, recyclerView, refreshLayout, send, sendEt, sendPic, tip,
          voiceL);
    }
    // Example: if back and classicsHeader are found but emoji is missing, id holds R.id.emoji and
    // the message names that resource. Only the first missing ID in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
