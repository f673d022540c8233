/*
 * Holds the view tree of R.layout.item_customer: its root LinearLayout plus twenty-two child views
 * in final fields. inflate builds the tree and passes it to bind, and bind can also be called on a
 * tree that already exists. bind is the only caller of the private constructor. It checks each id
 * in a fixed order and throws at the first missing view, so a returned binding never holds a null
 * field. Several ids come in pairs that differ only in spelling, such as minePic and mine_pic, and
 * each id in a pair fills its own field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardImg1;

  @NonNull
  public final CardView cardImg2;

  @NonNull
  public final LinearLayout chatL;

  @NonNull
  public final ImageView headImg1;

  @NonNull
  public final ImageView headImg2;

  @NonNull
  public final LinearLayout mine;

  @NonNull
  public final ImageView mineJinggao1;

  @NonNull
  public final ImageView mineJinggao2;

  @NonNull
  public final ImageView mineJinggao3;

  @NonNull
  public final TextView mineMessage;

  @NonNull
  public final LinearLayout minePic;

  @NonNull
  public final ImageView minePic1;

  @NonNull
  public final LinearLayout mineVideo;

  @NonNull
  public final ImageView mineVideo1;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  @NonNull
  public final LinearLayout you;

  @NonNull
  public final TextView youMessage;

  @NonNull
  public final LinearLayout youPic;

  @NonNull
  public final ImageView youPic1;

  @NonNull
  public final LinearLayout youVideo;

  @NonNull
  public final ImageView youVideo1;

  /**
   * Only bind calls this, after all twenty-two lookups have succeeded. The argument list must stay
   * in step with the call at the end of bind, because many neighbouring arguments share a type and
   * a swap would still compile.
   */
  private ItemCustomerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardImg1,
      @NonNull CardView cardImg2, @NonNull LinearLayout chatL, @NonNull ImageView headImg1,
      @NonNull ImageView headImg2, @NonNull LinearLayout mine, @NonNull ImageView mineJinggao1,
      @NonNull ImageView mineJinggao2, @NonNull ImageView mineJinggao3,
      @NonNull TextView mineMessage, @NonNull LinearLayout minePic, @NonNull ImageView minePic1,
      @NonNull LinearLayout mineVideo, @NonNull ImageView mineVideo1, @NonNull TextView time,
      @NonNull TextView tip, @NonNull LinearLayout you, @NonNull TextView youMessage,
      @NonNull LinearLayout youPic, @NonNull ImageView youPic1, @NonNull LinearLayout youVideo,
      @NonNull ImageView youVideo1) {
    this.rootView = rootView;
    this.cardImg1 = cardImg1;
    this.cardImg2 = cardImg2;
    this.chatL = chatL;
    this.headImg1 = headImg1;
    this.headImg2 = headImg2;
    this.mine = mine;
    this.mineJinggao1 = mineJinggao1;
    this.mineJinggao2 = mineJinggao2;
    this.mineJinggao3 = mineJinggao3;
    this.mineMessage = mineMessage;
    this.minePic = minePic;
    this.minePic1 = minePic1;
    this.mineVideo = mineVideo;
    this.mineVideo1 = mineVideo1;
    this.time = time;
    this.tip = tip;
    this.you = you;
    this.youMessage = youMessage;
    this.youPic = youPic;
    this.youPic1 = youPic1;
    this.youVideo = youVideo;
    this.youVideo1 = youVideo1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the layout's own root, not parent. bind needs that root.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardImg1;
      // The lookup casts to the declared type. If the view with this id is not a CardView,
      // ClassCastException is thrown at this assignment instead of a break.
      CardView cardImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg1 == null) {
        break missingId;
      }

      id = R.id.cardImg2;
      CardView cardImg2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg2 == null) {
        break missingId;
      }

      id = R.id.chatL;
      LinearLayout chatL = ViewBindings.findChildViewById(rootView, id);
      if (chatL == null) {
        break missingId;
      }

      id = R.id.headImg1;
      ImageView headImg1 = ViewBindings.findChildViewById(rootView, id);
      if (headImg1 == null) {
        break missingId;
      }

      id = R.id.headImg2;
      ImageView headImg2 = ViewBindings.findChildViewById(rootView, id);
      if (headImg2 == null) {
        break missingId;
      }

      id = R.id.mine;
      LinearLayout mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.mine_jinggao1;
      // Snake-case ids such as mine_jinggao1 fill camel-case fields. The lookup uses the id
      // exactly as the layout spells it.
      ImageView mineJinggao1 = ViewBindings.findChildViewById(rootView, id);
      if (mineJinggao1 == null) {
        break missingId;
      }

      id = R.id.mine_jinggao2;
      ImageView mineJinggao2 = ViewBindings.findChildViewById(rootView, id);
      if (mineJinggao2 == null) {
        break missingId;
      }

      id = R.id.mine_jinggao3;
      ImageView mineJinggao3 = ViewBindings.findChildViewById(rootView, id);
      if (mineJinggao3 == null) {
        break missingId;
      }

      id = R.id.mineMessage;
      TextView mineMessage = ViewBindings.findChildViewById(rootView, id);
      if (mineMessage == null) {
        break missingId;
      }

      id = R.id.minePic;
      LinearLayout minePic = ViewBindings.findChildViewById(rootView, id);
      if (minePic == null) {
        break missingId;
      }

      // R.id.mine_pic is a different id from R.id.minePic above. The LinearLayout found by minePic
      // goes into minePic, and the ImageView found by mine_pic goes into minePic1.
      id = R.id.mine_pic;
      ImageView minePic1 = ViewBindings.findChildViewById(rootView, id);
      if (minePic1 == null) {
        break missingId;
      }

      id = R.id.mineVideo;
      LinearLayout mineVideo = ViewBindings.findChildViewById(rootView, id);
      if (mineVideo == null) {
        break missingId;
      }

      // Same pairing as above: R.id.mineVideo fills mineVideo, and R.id.mine_video fills
      // mineVideo1.
      id = R.id.mine_video;
      ImageView mineVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (mineVideo1 == null) {
        break missingId;
      }

      // For example, if all fourteen earlier lookups succeed and there is no time view, the block
      // exits here with id equal to R.id.time.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.you;
      LinearLayout you = ViewBindings.findChildViewById(rootView, id);
      if (you == null) {
        break missingId;
      }

      id = R.id.youMessage;
      TextView youMessage = ViewBindings.findChildViewById(rootView, id);
      if (youMessage == null) {
        break missingId;
      }

      id = R.id.youPic;
      LinearLayout youPic = ViewBindings.findChildViewById(rootView, id);
      if (youPic == null) {
        break missingId;
      }

      // R.id.you_pic is a different id from R.id.youPic. This ImageView goes into youPic1, while
      // the LinearLayout stays in youPic.
      id = R.id.you_pic;
      ImageView youPic1 = ViewBindings.findChildViewById(rootView, id);
      if (youPic1 == null) {
        break missingId;
      }

      id = R.id.youVideo;
      LinearLayout youVideo = ViewBindings.findChildViewById(rootView, id);
      if (youVideo == null) {
        break missingId;
      }

      // Last pair: R.id.you_video fills youVideo1, and R.id.youVideo above fills youVideo.
      id = R.id.you_video;
      ImageView youVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (youVideo1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException even after every child has been found.
      return new ItemCustomerBinding((LinearLayout) rootView, cardImg1, cardImg2, chatL, headImg1,
          headImg2, mine, mineJinggao1, mineJinggao2, mineJinggao3, mineMessage, minePic, minePic1,
          mineVideo, mineVideo1, time, tip, you, youMessage, youPic, youPic1, youVideo, youVideo1);
    }
    // Converts the int id held at the break into its full resource name, so the message names the
    // view, for example com.caltato.qudao:id/you_video when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this throw, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
