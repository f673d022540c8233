/*
 * Binds the activity_beauty layout to fields. inflate builds the tree, then bind finds back,
 * change, setting and the FBGlSurfaceView surfaceView by id and wraps them with the
 * CoordinatorLayout root. bind throws if any child is absent.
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
import com.caltato.qudao.view.FBGlSurfaceView;

public final class ActivityBeautyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView change;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final FBGlSurfaceView surfaceView;

  /**
   * Private; bind creates an instance only when all four children were found.
   */
  private ActivityBeautyBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ImageView change, @NonNull LinearLayout setting,
      @NonNull FBGlSurfaceView surfaceView) {
    this.rootView = rootView;
    this.back = back;
    this.change = change;
    this.setting = setting;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added to parent below only when attachToParent
    // is true; a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so when one breaks out, id names the missing view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // The surface view is looked up last; findChildViewById returns it cast to FBGlSurfaceView,
      // so if the XML uses another view class the assignment throws ClassCastException.
      id = R.id.surfaceView;
      FBGlSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout layout root, or the cast throws ClassCastException.
      return new ActivityBeautyBinding((CoordinatorLayout) rootView, back, change, setting,
          surfaceView);
    }
    // Example: if setting is missing, back and change were found, id equals R.id.setting and the
    // message names setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
