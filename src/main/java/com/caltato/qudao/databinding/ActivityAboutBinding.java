/*
 * Binds the views of the activity_about layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up seven required children by id and, if all
 * are found, wraps them with the CoordinatorLayout root in a new instance; otherwise it throws.
 * The binding holds only these final references.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout blockOrder;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout teenMode;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null.
   */
  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout account,
      @NonNull ImageView back, @NonNull LinearLayout blockOrder, @NonNull LinearLayout notification,
      @NonNull LinearLayout privacy, @NonNull LinearLayout teenMode, @NonNull TextView version) {
    this.rootView = rootView;
    this.account = account;
    this.back = back;
    this.blockOrder = blockOrder;
    this.notification = notification;
    this.privacy = privacy;
    this.teenMode = teenMode;
    this.version = version;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied to any container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view. It is
    // attached by hand just after, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first child not found, and
    // later children are not checked.
    missingId: {
      id = R.id.account;
      LinearLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blockOrder;
      LinearLayout blockOrder = ViewBindings.findChildViewById(rootView, id);
      if (blockOrder == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.teenMode;
      LinearLayout teenMode = ViewBindings.findChildViewById(rootView, id);
      if (teenMode == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, account, back, blockOrder,
          notification, privacy, teenMode, version);
    }
    // Example: if privacy is absent, id is R.id.privacy and the message reads Missing required
    // view with ID: followed by a name of the form package:id/privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
