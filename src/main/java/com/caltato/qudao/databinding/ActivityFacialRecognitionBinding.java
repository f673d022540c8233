/*
 * Gives typed access to the activity_facial_recognition layout: a back ImageView and a
 * LinearLayout named button under a CoordinatorLayout root. inflate builds the tree and passes the
 * root to bind, which finds both views by ID and constructs the binding. If either is absent, bind
 * throws a NullPointerException naming that ID.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

public final class ActivityFacialRecognitionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Although named button, this is a LinearLayout, so Button-specific methods are not available
   * through this field.
   */
  @NonNull
  public final LinearLayout button;

  private ActivityFacialRecognitionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout button) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacialRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacialRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value handed to bind; attaching with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_facial_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacialRecognitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups; if back is missing, button is never searched and the message names back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityFacialRecognitionBinding((CoordinatorLayout) rootView, back, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
