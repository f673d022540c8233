/*
 * Binds the activity_add_hello layout. inflate builds the tree from that layout, and bind finds
 * five required children by id (back, button, sure, time and voice), then stores them with the
 * CoordinatorLayout root. If any child is missing, bind throws and no binding is made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

public final class ActivityAddHelloBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView button;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout voice;

  /**
   * Private constructor: instances exist only through bind, once every lookup has succeeded.
   */
  private ActivityAddHelloBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ImageView button, @NonNull TextView sure, @NonNull TextView time,
      @NonNull LinearLayout voice) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.sure = sure;
    this.time = time;
    this.voice = voice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHelloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but the view is not attached during inflation; attaching
    // happens on the next line only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHelloBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id holding the lookup that failed; children after it are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // button here is an ImageView; findChildViewById returns the view cast to the declared type,
      // so changing the widget class in the layout makes this assignment throw ClassCastException.
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.voice;
      LinearLayout voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      return new ActivityAddHelloBinding((CoordinatorLayout) rootView, back, button, sure, time,
          voice);
    }
    // Example: if time is missing, back, button and sure were found, id is R.id.time, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
