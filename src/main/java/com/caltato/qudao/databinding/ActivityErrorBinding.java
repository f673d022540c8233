/*
 * Gives typed access to the activity_error layout: a back ImageView and two Buttons, button and
 * login, under a CoordinatorLayout root. inflate creates the tree and passes it to bind, which
 * finds each view by ID and constructs the binding only when all three exist. Otherwise it throws
 * a NullPointerException naming the absent ID.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button button;

  @NonNull
  public final Button login;

  /**
   * button and login share the type Button, so only their order tells them apart; swapping the two
   * arguments would compile yet swap the fields.
   */
  private ActivityErrorBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull Button button, @NonNull Button login) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.login = login;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value for bind; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups in order; if back and button are found but login is not, id still equals
    // R.id.login when the block is left, and the message names login.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      return new ActivityErrorBinding((CoordinatorLayout) rootView, back, button, login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
