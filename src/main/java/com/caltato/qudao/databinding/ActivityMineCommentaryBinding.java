/*
 * Binds the activity_mine_commentary layout: a CoordinatorLayout root plus seven views under it,
 * among them a RecyclerView, a SmartRefreshLayout, a ClassicsHeader and two TextViews. The inflate
 * overloads build the tree from R.layout.activity_mine_commentary and pass it to bind, which also
 * works on a tree that is already inflated. Each lookup in bind must succeed before the private
 * constructor runs, so every public field of a returned binding is set. A missing view instead
 * produces a NullPointerException that names its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caltato.qudao.R;

public final class ActivityMineCommentaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final LinearLayout emptyBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, with views that have already been checked for null.
   */
  private ActivityMineCommentaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull ClassicsHeader classicsHeader,
      @NonNull LinearLayout emptyBg, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView send, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.classicsHeader = classicsHeader;
    this.emptyBg = emptyBg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.send = send;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree with nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets attachToRoot false so that it returns this layout's root, and the
    // addView below attaches it. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCommentaryBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read after the block; this is how the error finds the name
    // of the missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      // The resource is named empty_bg while the field is emptyBg. A failure message uses the
      // resource name, not the field name.
      id = R.id.empty_bg;
      LinearLayout emptyBg = ViewBindings.findChildViewById(rootView, id);
      if (emptyBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups have passed by this point. The root still has to be a CoordinatorLayout,
      // or the cast throws ClassCastException.
      return new ActivityMineCommentaryBinding((CoordinatorLayout) rootView, back, classicsHeader,
          emptyBg, recyclerView, refreshLayout, send, title);
    }
    // Example: a layout with back and classicsHeader but no empty_bg stops at the third lookup,
    // and getResourceName gives a string ending in id/empty_bg. recyclerView, refreshLayout, send
    // and title are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
