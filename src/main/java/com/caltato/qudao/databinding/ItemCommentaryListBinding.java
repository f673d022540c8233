/*
 * Wraps a view tree built from R.layout.item_commentary_list, keeping its root LinearLayout and
 * seventeen child views in final fields so callers can reach them without looking them up again.
 * There are two ways to get an instance: inflate builds the tree and passes it to bind, or bind
 * can be called on a tree that already exists. bind is the only caller of the private constructor.
 * It looks the views up one at a time and stops at the first one that is absent, so a returned
 * binding never holds a null field. Among the children are an ExoPlayer PlayerView and a nested
 * RecyclerView.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.caltato.qudao.R;

public final class ItemCommentaryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final LinearLayout genderLl;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final TextView name;

  /**
   * The binding only stores this PlayerView. No player is attached to it here.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout playerViewll;

  /**
   * The binding holds only the reference to this nested list. Its adapter and layout manager are
   * not set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView year;

  @NonNull
  public final ImageView zan;

  @NonNull
  public final TextView zanNum;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The arguments must keep the
   * same order as the call at the end of bind: many of them share a type, so swapping two would
   * still compile.
   */
  private ItemCommentaryListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button,
      @NonNull TextView buttonTv, @NonNull TextView content, @NonNull TextView details,
      @NonNull ImageView gender, @NonNull LinearLayout genderLl, @NonNull ImageView headImg,
      @NonNull ImageView icon, @NonNull LinearLayout like, @NonNull TextView name,
      @NonNull PlayerView playerView, @NonNull RelativeLayout playerViewll,
      @NonNull RecyclerView recyclerView, @NonNull TextView time, @NonNull TextView year,
      @NonNull ImageView zan, @NonNull TextView zanNum) {
    this.rootView = rootView;
    this.button = button;
    this.buttonTv = buttonTv;
    this.content = content;
    this.details = details;
    this.gender = gender;
    this.genderLl = genderLl;
    this.headImg = headImg;
    this.icon = icon;
    this.like = like;
    this.name = name;
    this.playerView = playerView;
    this.playerViewll = playerViewll;
    this.recyclerView = recyclerView;
    this.time = time;
    this.year = year;
    this.zan = zan;
    this.zanNum = zanNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. It also returns the layout's own root rather than parent, and that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.item_commentary_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // This either returns a binding with every field set or throws from bind.
    return bind(root);
  }

  @NonNull
  public static ItemCommentaryListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the id. If a view has this id but is not a LinearLayout, the assignment
      // throws ClassCastException instead of breaking out of the block.
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonTv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // For example, if every view from button to name is found but no playerView exists, the
      // block exits here with id equal to R.id.playerView, and the message names that id.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewll;
      RelativeLayout playerViewll = ViewBindings.findChildViewById(rootView, id);
      if (playerViewll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.zan;
      ImageView zan = ViewBindings.findChildViewById(rootView, id);
      if (zan == null) {
        break missingId;
      }

      id = R.id.zanNum;
      TextView zanNum = ViewBindings.findChildViewById(rootView, id);
      if (zanNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new ItemCommentaryListBinding((LinearLayout) rootView, button, buttonTv, content,
          details, gender, genderLl, headImg, icon, like, name, playerView, playerViewll,
          recyclerView, time, year, zan, zanNum);
    }
    // getResourceName gives the full name, for example "com.caltato.qudao:id/zanNum", which
    // makes the failing layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
