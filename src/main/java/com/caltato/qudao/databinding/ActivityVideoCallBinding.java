/*
 * Binds the activity_video_call layout: twenty child views of image, text, linear, relative,
 * FrameLayout and SVGAImageView types beneath a CoordinatorLayout root. The two inflate methods
 * build the tree and hand it to bind, which checks all twenty ids in order. Only when every view
 * is present does the private constructor store them as final public fields; getRoot returns the
 * root that was passed in.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.caltato.qudao.R;

public final class ActivityVideoCallBinding implements ViewBinding {
  /**
   * Root of the bound tree, held privately and exposed only through getRoot, unlike the child
   * views, which are public fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView chongzhi;

  @NonNull
  public final ImageView guaduan;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView liwu;

  @NonNull
  public final ImageView meiyan;

  @NonNull
  public final LinearLayout meiyanL;

  @NonNull
  public final ImageView microphone;

  @NonNull
  public final TextView microphoneTv;

  @NonNull
  public final FrameLayout mineVideo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qiehuan;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final ImageView reqiqiu;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TextView speakerTv;

  /**
   * Typed by the SVGAImageView class, so the layout must declare that exact view class (or a
   * subclass) for the assignment in bind to succeed.
   */
  @NonNull
  public final SVGAImageView svgaImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout tipRecharge;

  @NonNull
  public final RelativeLayout youVideo;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityVideoCallBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ImageView chongzhi, @NonNull ImageView guaduan, @NonNull ImageView headImg,
      @NonNull ImageView liwu, @NonNull ImageView meiyan, @NonNull LinearLayout meiyanL,
      @NonNull ImageView microphone, @NonNull TextView microphoneTv,
      @NonNull FrameLayout mineVideo, @NonNull TextView name, @NonNull ImageView qiehuan,
      @NonNull TextView recharge, @NonNull ImageView reqiqiu, @NonNull ImageView speaker,
      @NonNull TextView speakerTv, @NonNull SVGAImageView svgaImg, @NonNull TextView timeTv,
      @NonNull LinearLayout tipRecharge, @NonNull RelativeLayout youVideo) {
    this.rootView = rootView;
    this.back = back;
    this.chongzhi = chongzhi;
    this.guaduan = guaduan;
    this.headImg = headImg;
    this.liwu = liwu;
    this.meiyan = meiyan;
    this.meiyanL = meiyanL;
    this.microphone = microphone;
    this.microphoneTv = microphoneTv;
    this.mineVideo = mineVideo;
    this.name = name;
    this.qiehuan = qiehuan;
    this.recharge = recharge;
    this.reqiqiu = reqiqiu;
    this.speaker = speaker;
    this.speakerTv = speakerTv;
    this.svgaImg = svgaImg;
    this.timeTv = timeTv;
    this.tipRecharge = tipRecharge;
    this.youVideo = youVideo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned; the parent, if any, only
    // shapes its layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // On success all twenty lookups run; on failure the first missing view, in declaration order,
    // sets id for the message, so a layout missing both back and youVideo reports back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chongzhi;
      ImageView chongzhi = ViewBindings.findChildViewById(rootView, id);
      if (chongzhi == null) {
        break missingId;
      }

      id = R.id.guaduan;
      ImageView guaduan = ViewBindings.findChildViewById(rootView, id);
      if (guaduan == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.liwu;
      ImageView liwu = ViewBindings.findChildViewById(rootView, id);
      if (liwu == null) {
        break missingId;
      }

      id = R.id.meiyan;
      ImageView meiyan = ViewBindings.findChildViewById(rootView, id);
      if (meiyan == null) {
        break missingId;
      }

      id = R.id.meiyanL;
      LinearLayout meiyanL = ViewBindings.findChildViewById(rootView, id);
      if (meiyanL == null) {
        break missingId;
      }

      id = R.id.microphone;
      ImageView microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.microphoneTv;
      TextView microphoneTv = ViewBindings.findChildViewById(rootView, id);
      if (microphoneTv == null) {
        break missingId;
      }

      id = R.id.mineVideo;
      FrameLayout mineVideo = ViewBindings.findChildViewById(rootView, id);
      if (mineVideo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qiehuan;
      ImageView qiehuan = ViewBindings.findChildViewById(rootView, id);
      if (qiehuan == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.reqiqiu;
      ImageView reqiqiu = ViewBindings.findChildViewById(rootView, id);
      if (reqiqiu == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.speakerTv;
      TextView speakerTv = ViewBindings.findChildViewById(rootView, id);
      if (speakerTv == null) {
        break missingId;
      }

      id = R.id.svgaImg;
      // If a view with this id exists but is not an SVGAImageView, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      SVGAImageView svgaImg = ViewBindings.findChildViewById(rootView, id);
      if (svgaImg == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tipRecharge;
      LinearLayout tipRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tipRecharge == null) {
        break missingId;
      }

      id = R.id.youVideo;
      RelativeLayout youVideo = ViewBindings.findChildViewById(rootView, id);
      if (youVideo == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a CoordinatorLayout
      // fails with ClassCastException only once every child is present.
      return new ActivityVideoCallBinding((CoordinatorLayout) rootView, back, chongzhi, guaduan,
          headImg, liwu, meiyan, meiyanL, microphone, microphoneTv, mineVideo, name, qiehuan,
          recharge, reqiqiu, speaker, speakerTv, svgaImg, timeTv, tipRecharge, youVideo);
    }
    // getResourceName gives the package:type/entry form of the id, naming the absent view, which
    // is then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
