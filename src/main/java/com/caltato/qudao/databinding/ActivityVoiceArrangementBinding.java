/*
 * Binds the activity_voice_arrangement layout: a RelativeLayout anim, a back ImageView and nine
 * LinearLayouts, imgll1 through imgll9, under a CoordinatorLayout root. Both inflate methods end
 * in bind, which looks up the eleven ids in order and throws with the resource name of the first
 * absent one. Otherwise it builds the instance through the private constructor. Unlike the video
 * arrangement binding, it has no text views and no public field for the root, which is reachable
 * only through getRoot.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

public final class ActivityVoiceArrangementBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field holds the root here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout anim;

  @NonNull
  public final ImageView back;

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

  /**
   * Private and called only from bind, so all eleven child fields are non-null once an instance
   * exists.
   */
  private ActivityVoiceArrangementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout anim, @NonNull ImageView back, @NonNull LinearLayout imgll1,
      @NonNull LinearLayout imgll2, @NonNull LinearLayout imgll3, @NonNull LinearLayout imgll4,
      @NonNull LinearLayout imgll5, @NonNull LinearLayout imgll6, @NonNull LinearLayout imgll7,
      @NonNull LinearLayout imgll8, @NonNull LinearLayout imgll9) {
    this.rootView = rootView;
    this.anim = anim;
    this.back = back;
    this.imgll1 = imgll1;
    this.imgll2 = imgll2;
    this.imgll3 = imgll3;
    this.imgll4 = imgll4;
    this.imgll5 = imgll5;
    this.imgll6 = imgll6;
    this.imgll7 = imgll7;
    this.imgll8 = imgll8;
    this.imgll9 = imgll9;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false, leaving the root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the layout's own top view is returned
    // and bind always receives it rather than the parent.
    View root = inflater.inflate(R.layout.activity_voice_arrangement, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceArrangementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups go anim, back, then imgll1 to imgll9; if imgll4 and imgll7 are both missing, only
    // imgll4 is named.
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

      // The cast throws ClassCastException if the top view is not a CoordinatorLayout; by then all
      // eleven children have been found.
      return new ActivityVoiceArrangementBinding((CoordinatorLayout) rootView, anim, back, imgll1,
          imgll2, imgll3, imgll4, imgll5, imgll6, imgll7, imgll8, imgll9);
    }
    // Resolves the missing id to its package:type/entry name and throws it as a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
