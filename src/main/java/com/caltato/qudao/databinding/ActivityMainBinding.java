/*
 * Wraps the activity_main view tree in one object that holds the CoordinatorLayout root and typed
 * references to twenty-one views found under it by id. The two inflate methods build the tree from
 * R.layout.activity_main and pass it to bind, which can also be called directly on a tree that
 * already exists. bind looks up every id before it calls the private constructor, so a returned
 * binding has all of its fields set. If any of those ids is missing from the layout, bind throws
 * instead of returning.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which hands it back typed as CoordinatorLayout rather
   * than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView commentaryDot;

  @NonNull
  public final LinearLayout commentaryFalse;

  @NonNull
  public final ImageView commentaryIc;

  @NonNull
  public final LinearLayout commentaryTrue;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final ImageView goVip;

  @NonNull
  public final TextView homeDot;

  @NonNull
  public final LinearLayout homeFalse;

  @NonNull
  public final ImageView homeIc;

  @NonNull
  public final LinearLayout homeTrue;

  @NonNull
  public final TextView messageDot;

  @NonNull
  public final LinearLayout messageFalse;

  @NonNull
  public final LinearLayout messageTrue;

  @NonNull
  public final TextView mineDot;

  @NonNull
  public final LinearLayout mineFalse;

  @NonNull
  public final LinearLayout mineTrue;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView treeHoleDot;

  @NonNull
  public final LinearLayout treeHoleFalse;

  @NonNull
  public final LinearLayout treeHoleTrue;

  @NonNull
  public final WebView webView;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView commentaryDot, @NonNull LinearLayout commentaryFalse,
      @NonNull ImageView commentaryIc, @NonNull LinearLayout commentaryTrue,
      @NonNull RelativeLayout frame, @NonNull ImageView goVip, @NonNull TextView homeDot,
      @NonNull LinearLayout homeFalse, @NonNull ImageView homeIc, @NonNull LinearLayout homeTrue,
      @NonNull TextView messageDot, @NonNull LinearLayout messageFalse,
      @NonNull LinearLayout messageTrue, @NonNull TextView mineDot, @NonNull LinearLayout mineFalse,
      @NonNull LinearLayout mineTrue, @NonNull LinearLayout rl, @NonNull TextView treeHoleDot,
      @NonNull LinearLayout treeHoleFalse, @NonNull LinearLayout treeHoleTrue,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.commentaryDot = commentaryDot;
    this.commentaryFalse = commentaryFalse;
    this.commentaryIc = commentaryIc;
    this.commentaryTrue = commentaryTrue;
    this.frame = frame;
    this.goVip = goVip;
    this.homeDot = homeDot;
    this.homeFalse = homeFalse;
    this.homeIc = homeIc;
    this.homeTrue = homeTrue;
    this.messageDot = messageDot;
    this.messageFalse = messageFalse;
    this.messageTrue = messageTrue;
    this.mineDot = mineDot;
    this.mineFalse = mineFalse;
    this.mineTrue = mineTrue;
    this.rl = rl;
    this.treeHoleDot = treeHoleDot;
    this.treeHoleFalse = treeHoleFalse;
    this.treeHoleTrue = treeHoleTrue;
    this.webView = webView;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to CoordinatorLayout and returns the
   * same instance that bind was given.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated layout root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand instead. When attachToParent is true, parent must be non-null, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order inside the block labelled missingId. The first null result
   * breaks out of the block, so only the first absent view is reported even if several are
   * missing.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.commentary_dot;
      // The declared type of each local sets the cast applied to the generic result. A view of a
      // different class under this id throws ClassCastException here.
      TextView commentaryDot = ViewBindings.findChildViewById(rootView, id);
      if (commentaryDot == null) {
        break missingId;
      }

      id = R.id.commentary_false;
      LinearLayout commentaryFalse = ViewBindings.findChildViewById(rootView, id);
      if (commentaryFalse == null) {
        break missingId;
      }

      id = R.id.commentary_ic;
      ImageView commentaryIc = ViewBindings.findChildViewById(rootView, id);
      if (commentaryIc == null) {
        break missingId;
      }

      id = R.id.commentary_true;
      LinearLayout commentaryTrue = ViewBindings.findChildViewById(rootView, id);
      if (commentaryTrue == null) {
        break missingId;
      }

      id = R.id.frame;
      RelativeLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.goVip;
      ImageView goVip = ViewBindings.findChildViewById(rootView, id);
      if (goVip == null) {
        break missingId;
      }

      id = R.id.home_dot;
      TextView homeDot = ViewBindings.findChildViewById(rootView, id);
      if (homeDot == null) {
        break missingId;
      }

      id = R.id.home_false;
      LinearLayout homeFalse = ViewBindings.findChildViewById(rootView, id);
      if (homeFalse == null) {
        break missingId;
      }

      id = R.id.home_ic;
      ImageView homeIc = ViewBindings.findChildViewById(rootView, id);
      if (homeIc == null) {
        break missingId;
      }

      id = R.id.home_true;
      LinearLayout homeTrue = ViewBindings.findChildViewById(rootView, id);
      if (homeTrue == null) {
        break missingId;
      }

      id = R.id.message_dot;
      TextView messageDot = ViewBindings.findChildViewById(rootView, id);
      if (messageDot == null) {
        break missingId;
      }

      id = R.id.message_false;
      LinearLayout messageFalse = ViewBindings.findChildViewById(rootView, id);
      if (messageFalse == null) {
        break missingId;
      }

      id = R.id.message_true;
      LinearLayout messageTrue = ViewBindings.findChildViewById(rootView, id);
      if (messageTrue == null) {
        break missingId;
      }

      id = R.id.mine_dot;
      TextView mineDot = ViewBindings.findChildViewById(rootView, id);
      if (mineDot == null) {
        break missingId;
      }

      id = R.id.mine_false;
      LinearLayout mineFalse = ViewBindings.findChildViewById(rootView, id);
      if (mineFalse == null) {
        break missingId;
      }

      id = R.id.mine_true;
      LinearLayout mineTrue = ViewBindings.findChildViewById(rootView, id);
      if (mineTrue == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tree_hole_dot;
      TextView treeHoleDot = ViewBindings.findChildViewById(rootView, id);
      if (treeHoleDot == null) {
        break missingId;
      }

      id = R.id.tree_hole_false;
      LinearLayout treeHoleFalse = ViewBindings.findChildViewById(rootView, id);
      if (treeHoleFalse == null) {
        break missingId;
      }

      id = R.id.tree_hole_true;
      LinearLayout treeHoleTrue = ViewBindings.findChildViewById(rootView, id);
      if (treeHoleTrue == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have succeeded. The cast also requires the
      // layout's root element to be a CoordinatorLayout, or it throws ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, commentaryDot, commentaryFalse,
          commentaryIc, commentaryTrue, frame, goVip, homeDot, homeFalse, homeIc, homeTrue,
          messageDot, messageFalse, messageTrue, mineDot, mineFalse, mineTrue, rl, treeHoleDot,
          treeHoleFalse, treeHoleTrue, webView);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form,
    // so a missing web view is reported by a name ending in id/webView rather than by a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
