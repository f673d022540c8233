/*
 * Gives typed access to seven child views of the activity_userlabel layout, among them a Material
 * TabLayout, a ViewPager2 and a LabelsView, plus its CoordinatorLayout root. Instances come from
 * bind, called on an existing tree or through inflate after inflation. bind looks the views up in
 * field order. It either returns a fully populated instance or throws a NullPointerException
 * naming the first missing id, so no instance holds a null view.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.caltato.qudao.R;

public final class ActivityUserlabelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called once, from bind. Its argument order (back, button, edit, labelsView,
   * tabLayout, title, viewPager) must match the call there.
   */
  private ActivityUserlabelBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull Button button, @NonNull TextView edit, @NonNull LabelsView labelsView,
      @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.edit = edit;
    this.labelsView = labelsView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserlabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserlabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the result is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_userlabel, parent, false);
    // parent is dereferenced only on this branch, so a null parent works only with attachToParent
    // false, which is what the one-argument inflate passes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserlabelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // button is typed as android.widget.Button. A view of another class under this id triggers
      // ClassCastException at the assignment, not a null and a break.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.labelsView;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point, so the constructor receives no nulls.
      // rootView is cast to CoordinatorLayout, which throws ClassCastException for any other root
      // type.
      return new ActivityUserlabelBinding((CoordinatorLayout) rootView, back, button, edit,
          labelsView, tabLayout, title, viewPager);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.tabLayout if only the
    // tabs are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
