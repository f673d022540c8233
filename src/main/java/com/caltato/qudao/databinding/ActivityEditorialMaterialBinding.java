/*
 * Gives typed access to the activity_editorial_material layout, a CoordinatorLayout root holding
 * 31 required child views: image views, rows built from LinearLayouts paired with TextViews, a
 * LabelsView and a RecyclerView. Either inflate overload creates the tree and calls bind, which
 * resolves every view in field order and only then calls the private constructor. A single absent
 * ID aborts the whole binding with a NullPointerException carrying that ID's resource name, so a
 * layout edit that drops or renames any of these IDs fails at bind time instead of leaving a null
 * field.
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

import com.donkingliang.labels.LabelsView;
import com.caltato.qudao.R;

public final class ActivityEditorialMaterialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final ImageView addVideo;

  @NonNull
  public final LinearLayout album;

  /**
   * The field name is the camel-case form of the layout ID album_tip; the same rule gives
   * birthdayTv from birthday_tv and headImgLl from headImg_ll, so renaming an ID in the layout
   * changes the matching field name.
   */
  @NonNull
  public final TextView albumTip;

  @NonNull
  public final ImageView back;

  /**
   * birthday and birthdayTv are resolved by two separate IDs, as are the other LinearLayout fields
   * with a matching Tv TextView (education, hight, hometown, income, job, marital, nike,
   * signature); each ID in a pair is required on its own.
   */
  @NonNull
  public final LinearLayout birthday;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final LinearLayout education;

  @NonNull
  public final TextView educationTv;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout headImgLl;

  @NonNull
  public final LinearLayout hight;

  @NonNull
  public final TextView hightTv;

  @NonNull
  public final LinearLayout hometown;

  @NonNull
  public final TextView hometownTv;

  @NonNull
  public final LinearLayout income;

  @NonNull
  public final TextView incomeTv;

  @NonNull
  public final LinearLayout job;

  @NonNull
  public final TextView jobTv;

  /**
   * LabelsView comes from the com.donkingliang.labels library; it is a different view from the
   * LinearLayout mLabel below, and both must be present.
   */
  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final LinearLayout mLabel;

  @NonNull
  public final LinearLayout marital;

  @NonNull
  public final TextView maritalTv;

  @NonNull
  public final LinearLayout nike;

  @NonNull
  public final TextView nikeTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout signature;

  @NonNull
  public final TextView signatureTip;

  @NonNull
  public final TextView signatureTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView video;

  /**
   * Arguments are assigned by position, and most of them share the types LinearLayout or TextView.
   * Swapping two same-typed parameters here or in the call inside bind still compiles, but
   * silently binds each field to the wrong view.
   */
  private ActivityEditorialMaterialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addPhoto, @NonNull ImageView addVideo, @NonNull LinearLayout album,
      @NonNull TextView albumTip, @NonNull ImageView back, @NonNull LinearLayout birthday,
      @NonNull TextView birthdayTv, @NonNull LinearLayout education, @NonNull TextView educationTv,
      @NonNull ImageView headImg, @NonNull LinearLayout headImgLl, @NonNull LinearLayout hight,
      @NonNull TextView hightTv, @NonNull LinearLayout hometown, @NonNull TextView hometownTv,
      @NonNull LinearLayout income, @NonNull TextView incomeTv, @NonNull LinearLayout job,
      @NonNull TextView jobTv, @NonNull LabelsView labelsView, @NonNull LinearLayout mLabel,
      @NonNull LinearLayout marital, @NonNull TextView maritalTv, @NonNull LinearLayout nike,
      @NonNull TextView nikeTv, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout signature, @NonNull TextView signatureTip,
      @NonNull TextView signatureTv, @NonNull TextView title, @NonNull ImageView video) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addVideo = addVideo;
    this.album = album;
    this.albumTip = albumTip;
    this.back = back;
    this.birthday = birthday;
    this.birthdayTv = birthdayTv;
    this.education = education;
    this.educationTv = educationTv;
    this.headImg = headImg;
    this.headImgLl = headImgLl;
    this.hight = hight;
    this.hightTv = hightTv;
    this.hometown = hometown;
    this.hometownTv = hometownTv;
    this.income = income;
    this.incomeTv = incomeTv;
    this.job = job;
    this.jobTv = jobTv;
    this.labelsView = labelsView;
    this.mLabel = mLabel;
    this.marital = marital;
    this.maritalTv = maritalTv;
    this.nike = nike;
    this.nikeTv = nikeTv;
    this.recyclerView = recyclerView;
    this.signature = signature;
    this.signatureTip = signatureTip;
    this.signatureTv = signatureTv;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorialMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorialMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root instead of parent, which bind
    // requires; attaching is done manually afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_editorial_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorialMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run strictly in sequence and the first failure breaks out, so only one missing
    // view is reported per call. If both hight_tv and video were absent, the message names
    // hight_tv, and video's absence shows up only after that is fixed.
    missingId: {
      id = R.id.addPhoto;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.addVideo;
      ImageView addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.album;
      LinearLayout album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.album_tip;
      TextView albumTip = ViewBindings.findChildViewById(rootView, id);
      if (albumTip == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthday;
      LinearLayout birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_tv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.education;
      LinearLayout education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.education_tv;
      TextView educationTv = ViewBindings.findChildViewById(rootView, id);
      if (educationTv == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.headImg_ll;
      LinearLayout headImgLl = ViewBindings.findChildViewById(rootView, id);
      if (headImgLl == null) {
        break missingId;
      }

      id = R.id.hight;
      LinearLayout hight = ViewBindings.findChildViewById(rootView, id);
      if (hight == null) {
        break missingId;
      }

      id = R.id.hight_tv;
      TextView hightTv = ViewBindings.findChildViewById(rootView, id);
      if (hightTv == null) {
        break missingId;
      }

      id = R.id.hometown;
      LinearLayout hometown = ViewBindings.findChildViewById(rootView, id);
      if (hometown == null) {
        break missingId;
      }

      id = R.id.hometown_tv;
      TextView hometownTv = ViewBindings.findChildViewById(rootView, id);
      if (hometownTv == null) {
        break missingId;
      }

      id = R.id.income;
      LinearLayout income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.income_tv;
      TextView incomeTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeTv == null) {
        break missingId;
      }

      id = R.id.job;
      LinearLayout job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.job_tv;
      TextView jobTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTv == null) {
        break missingId;
      }

      id = R.id.labelsView;
      // The generic lookup result is cast to LabelsView on assignment, so a view with this ID but
      // another class throws ClassCastException rather than producing null.
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.mLabel;
      LinearLayout mLabel = ViewBindings.findChildViewById(rootView, id);
      if (mLabel == null) {
        break missingId;
      }

      id = R.id.marital;
      LinearLayout marital = ViewBindings.findChildViewById(rootView, id);
      if (marital == null) {
        break missingId;
      }

      id = R.id.marital_tv;
      TextView maritalTv = ViewBindings.findChildViewById(rootView, id);
      if (maritalTv == null) {
        break missingId;
      }

      id = R.id.nike;
      LinearLayout nike = ViewBindings.findChildViewById(rootView, id);
      if (nike == null) {
        break missingId;
      }

      id = R.id.nike_tv;
      TextView nikeTv = ViewBindings.findChildViewById(rootView, id);
      if (nikeTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.signature;
      LinearLayout signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signature_tip;
      TextView signatureTip = ViewBindings.findChildViewById(rootView, id);
      if (signatureTip == null) {
        break missingId;
      }

      id = R.id.signature_tv;
      TextView signatureTv = ViewBindings.findChildViewById(rootView, id);
      if (signatureTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list exactly, from addPhoto through
      // video; the cast requires the layout root to be a CoordinatorLayout.
      return new ActivityEditorialMaterialBinding((CoordinatorLayout) rootView, addPhoto, addVideo,
          album, albumTip, back, birthday, birthdayTv, education, educationTv, headImg, headImgLl,
          hight, hightTv, hometown, hometownTv, income, incomeTv, job, jobTv, labelsView, mLabel,
          marital, maritalTv, nike, nikeTv, recyclerView, signature, signatureTip, signatureTv,
          title, video);
    }
    // id still holds the ID whose lookup failed, so the resource name in the message identifies
    // exactly that view, for example the album_tip entry when albumTip is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
