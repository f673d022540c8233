/*
 * Binds the activity_account_management layout. inflate builds the tree, and bind resolves three
 * required children, back, deleteAccount and phone, by id before wrapping them with the
 * CoordinatorLayout root. A missing child makes bind throw instead of returning.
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

public final class ActivityAccountManagementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout deleteAccount;

  @NonNull
  public final TextView phone;

  /**
   * Private; bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null.
   */
  private ActivityAccountManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout deleteAccount, @NonNull TextView phone) {
    this.rootView = rootView;
    this.back = back;
    this.deleteAccount = deleteAccount;
    this.phone = phone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so a null parent with attachToParent true fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The layout id is delete_account while the field is deleteAccount, so a rename in the XML
      // must keep R.id.delete_account in step with this lookup.
      id = R.id.delete_account;
      LinearLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityAccountManagementBinding((CoordinatorLayout) rootView, back,
          deleteAccount, phone);
    }
    // Example: with back and delete_account present but phone absent, id is still R.id.phone and
    // the message names phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
