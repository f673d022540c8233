/*
 * Binds R.layout.item_friend: a root LinearLayout with an ImageView gender inside a LinearLayout
 * genderLl, plus an ImageView img and TextViews name and year. inflate builds the tree and calls
 * bind, and bind can also wrap a tree that already exists. bind is the only caller of the private
 * constructor. It looks the five views up in order and throws at the first missing one, so a
 * returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final LinearLayout genderLl;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView year;

  /**
   * Only bind calls this, after all five lookups have succeeded. name and year are both TextViews,
   * so their argument order must match the call in bind.
   */
  private ItemFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView gender,
      @NonNull LinearLayout genderLl, @NonNull ImageView img, @NonNull TextView name,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.gender = gender;
    this.genderLl = genderLl;
    this.img = img;
    this.name = name;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attach false, the inflater returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // R.id constants are shared across the package's layouts, so R.id.gender here is the same
      // int as in other layouts with that id. The search is limited by rootView, not by the id.
      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // The layout id gender_ll is read into the camel-case field genderLl.
      id = R.id.gender_ll;
      LinearLayout genderLl = ViewBindings.findChildViewById(rootView, id);
      if (genderLl == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Another root type throws
      // ClassCastException here.
      return new ItemFriendBinding((LinearLayout) rootView, gender, genderLl, img, name, year);
    }
    // The message gives the full resource name of the first missing id, for example
    // com.caltato.qudao:id/year when only year is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
