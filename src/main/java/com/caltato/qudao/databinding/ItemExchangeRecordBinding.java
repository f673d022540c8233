/*
 * Binds R.layout.item_exchange_record: a root LinearLayout with one ImageView and six TextViews,
 * held in final fields. inflate builds the tree and calls bind, and bind can also wrap a tree that
 * already exists. bind is the only caller of the private constructor. It checks img, name1, name2,
 * order, price, status and time in that order and throws at the first one missing, so no field of
 * a returned binding is null.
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

public final class ItemExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this. Six of the arguments are TextViews, so their order must match the call
   * at the end of bind or fields would silently swap.
   */
  private ItemExchangeRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView order,
      @NonNull TextView price, @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.img = img;
    this.name1 = name1;
    this.name2 = name2;
    this.order = order;
    this.price = price;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the layout root itself, not parent, so
    // bind receives the right view.
    View root = inflater.inflate(R.layout.item_exchange_record, parent, false);
    // A null parent here makes addView throw, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      // The view with id img must be an ImageView. Another type throws ClassCastException at this
      // assignment rather than breaking out.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      // For example, if img, name1 and name2 are found but order is not, id is left as R.id.order
      // and the message names order, not any later view.
      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast also requires the root to
      // be a LinearLayout.
      return new ItemExchangeRecordBinding((LinearLayout) rootView, img, name1, name2, order, price,
          status, time);
    }
    // The message uses the full resource name of the missing id, for example
    // "com.caltato.qudao:id/price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
