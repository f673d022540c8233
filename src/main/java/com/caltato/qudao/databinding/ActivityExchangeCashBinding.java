/*
 * Gives typed access to the activity_exchange_cash layout: seven child views under a
 * CoordinatorLayout root, among them the aliAccount and price TextViews and the bindPay
 * LinearLayout. Either inflate overload builds the tree and hands the root to bind. bind resolves
 * the views in field order, and only if each is found does it call the private constructor. A
 * missing ID makes bind throw a NullPointerException carrying that ID's resource name, so fields
 * are never null on a constructed binding.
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

public final class ActivityExchangeCashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aliAccount;

  @NonNull
  public final ImageView aliIcon;

  @NonNull
  public final ImageView back;

  /**
   * bindPay is a LinearLayout, so only ViewGroup and LinearLayout methods are available through
   * this field.
   */
  @NonNull
  public final LinearLayout bindPay;

  /**
   * Typed as TextView even though named button; since Button extends TextView, a Button with this
   * ID in the layout would also bind here.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView price;

  /**
   * Four parameters (aliAccount, button, points, price) are TextViews and two are ImageViews, so a
   * change in order that keeps types aligned compiles but binds fields to the wrong views.
   */
  private ActivityExchangeCashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aliAccount, @NonNull ImageView aliIcon, @NonNull ImageView back,
      @NonNull LinearLayout bindPay, @NonNull TextView button, @NonNull TextView points,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.aliAccount = aliAccount;
    this.aliIcon = aliIcon;
    this.back = back;
    this.bindPay = bindPay;
    this.button = button;
    this.points = points;
    this.price = price;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; any
    // attachment happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in order and stop at the first null: if aliAccount, aliIcon and back are
    // found but bindPay is not, button, points and price are never searched and id still holds
    // R.id.bindPay.
    missingId: {
      id = R.id.aliAccount;
      TextView aliAccount = ViewBindings.findChildViewById(rootView, id);
      if (aliAccount == null) {
        break missingId;
      }

      id = R.id.aliIcon;
      ImageView aliIcon = ViewBindings.findChildViewById(rootView, id);
      if (aliIcon == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bindPay;
      LinearLayout bindPay = ViewBindings.findChildViewById(rootView, id);
      if (bindPay == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with another root class throws
      // ClassCastException here.
      return new ActivityExchangeCashBinding((CoordinatorLayout) rootView, aliAccount, aliIcon,
          back, bindPay, button, points, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
