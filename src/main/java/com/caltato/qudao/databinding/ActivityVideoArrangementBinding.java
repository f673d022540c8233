/*
 * Binds the activity_video_arrangement layout to typed view references so callers can reach its
 * views without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing root to bind, and both paths end in bind. bind checks each
 * required id in turn and only then calls the private constructor. An instance holds nothing
 * beyond the final view references it was built with, and getRoot returns the CoordinatorLayout at
 * the top of the tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

public final class ActivityVideoArrangementBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as the public rootView field, because bind
   * passes the one root view in both places.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final RelativeLayout anim;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final LinearLayout imgll1;

  @NonNull
  public final LinearLayout imgll2;

  @NonNull
  public final LinearLayout imgll3;

  @NonNull
  public final LinearLayout imgll4;

  @NonNull
  public final LinearLayout imgll5;

  @NonNull
  public final LinearLayout imgll6;

  @NonNull
  public final LinearLayout imgll7;

  @NonNull
  public final LinearLayout imgll8;

  @NonNull
  public final LinearLayout imgll9;

  @NonNull
  public final TextView price;

  /**
   * Not a looked-up child: bind casts the root itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check or a cast.
   */
  private ActivityVideoArrangementBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull RelativeLayout anim, @NonNull ImageView back, @NonNull TextView button1,
      @NonNull TextView button2, @NonNull TextView content, @NonNull TextView frequency,
      @NonNull LinearLayout imgll1, @NonNull LinearLayout imgll2, @NonNull LinearLayout imgll3,
      @NonNull LinearLayout imgll4, @NonNull LinearLayout imgll5, @NonNull LinearLayout imgll6,
      @NonNull LinearLayout imgll7, @NonNull LinearLayout imgll8, @NonNull LinearLayout imgll9,
      @NonNull TextView price, @NonNull CoordinatorLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.anim = anim;
    this.back = back;
    this.button1 = button1;
    this.button2 = button2;
    this.content = content;
    this.frequency = frequency;
    this.imgll1 = imgll1;
    this.imgll2 = imgll2;
    this.imgll3 = imgll3;
    this.imgll4 = imgll4;
    this.imgll5 = imgll5;
    this.imgll6 = imgll6;
    this.imgll7 = imgll7;
    this.imgll8 = imgll8;
    this.imgll9 = imgll9;
    this.price = price;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityVideoArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent;
    // the parent only shapes the root's layout parameters, and attaching is done by hand below so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_video_arrangement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with the one-argument inflate,
      // parent is null and this branch never runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoArrangementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Ids are checked in the order listed, so with several views absent the error names only the
    // first one met, for example button1 before price.
    missingId: {
      id = R.id.anim;
      RelativeLayout anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.imgll1;
      LinearLayout imgll1 = ViewBindings.findChildViewById(rootView, id);
      if (imgll1 == null) {
        break missingId;
      }

      id = R.id.imgll2;
      LinearLayout imgll2 = ViewBindings.findChildViewById(rootView, id);
      if (imgll2 == null) {
        break missingId;
      }

      id = R.id.imgll3;
      LinearLayout imgll3 = ViewBindings.findChildViewById(rootView, id);
      if (imgll3 == null) {
        break missingId;
      }

      id = R.id.imgll4;
      LinearLayout imgll4 = ViewBindings.findChildViewById(rootView, id);
      if (imgll4 == null) {
        break missingId;
      }

      id = R.id.imgll5;
      LinearLayout imgll5 = ViewBindings.findChildViewById(rootView, id);
      if (imgll5 == null) {
        break missingId;
      }

      id = R.id.imgll6;
      LinearLayout imgll6 = ViewBindings.findChildViewById(rootView, id);
      if (imgll6 == null) {
        break missingId;
      }

      id = R.id.imgll7;
      LinearLayout imgll7 = ViewBindings.findChildViewById(rootView, id);
      if (imgll7 == null) {
        break missingId;
      }

      id = R.id.imgll8;
      LinearLayout imgll8 = ViewBindings.findChildViewById(rootView, id);
      if (imgll8 == null) {
        break missingId;
      }

      id = R.id.imgll9;
      LinearLayout imgll9 = ViewBindings.findChildViewById(rootView, id);
      if (imgll9 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a CoordinatorLayout fails with
      // ClassCastException before title is checked, instead of reaching the missing-view error.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as the getRoot value and as the rootView field, so both name one
      // object.
      return new ActivityVideoArrangementBinding((CoordinatorLayout) rootView, anim, back, button1,
          button2, content, frequency, imgll1, imgll2, imgll3, imgll4, imgll5, imgll6, imgll7,
          imgll8, imgll9, price, rootView1, title);
    }
    // Resolves the id to its full resource name, in the package:type/entry form, so the message
    // says which view the layout lacks; the exception is a NullPointerException even though no
    // null reference was used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
