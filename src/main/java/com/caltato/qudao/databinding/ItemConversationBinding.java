/*
 * Wraps one inflated item_conversation layout and gives typed, non-null access to its child views
 * through final fields. Callers get an instance from one of the two inflate overloads, which both
 * end in bind, or call bind directly on a root that is already inflated. bind looks up each child
 * id in a fixed order and remembers the id it is working on. If any lookup fails, it stops at that
 * id and throws a NullPointerException that names it. Only when every lookup succeeds does it call
 * the private constructor, which stores each view in its field.
 */
package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. Each other view is reached through a public final field. The class keeps no state
 * beyond these references and never changes them after construction.
 */
public final class ItemConversationBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is kept private and handed out only through getRoot, which
     * returns it typed as LinearLayout because bind casts the root to that class before the
     * constructor runs.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field from here on holds a descendant of the root that bind found by its id.
     * They are final and marked non-null, and that mark holds because bind throws before
     * construction if any lookup returns null. A caller therefore never needs a null check on
     * these fields.
     */
    @NonNull
    public final LinearLayout answer;

    @NonNull
    public final TextView answerQue;

    @NonNull
    public final TextView answerTitle;

    @NonNull
    public final TextView answerTitle2;

    @NonNull
    public final TextView answerTv;

    /**
     * CardView here is the androidx.cardview class. For ids cardImg, cardImg1 and cardImg2 the
     * layout must use that class or a subclass. A different view class under one of these ids
     * makes the assignment in bind throw ClassCastException instead of the missing-view
     * NullPointerException.
     */
    @NonNull
    public final CardView cardImg;

    @NonNull
    public final CardView cardImg1;

    @NonNull
    public final CardView cardImg2;

    @NonNull
    public final LinearLayout chatL;

    @NonNull
    public final TextView day7Open;

    @NonNull
    public final ImageView gender;

    /**
     * Filled from R.id.gender_ll, not from an id spelled genderLl. The field name is that id in
     * camel case, so a search for the field name in the layout file will not find it.
     */
    @NonNull
    public final LinearLayout genderLl;

    @NonNull
    public final ImageView headImg;

    @NonNull
    public final ImageView headImg1;

    @NonNull
    public final ImageView headImg2;

    @NonNull
    public final TextView income;

    @NonNull
    public final LinearLayout incomeL;

    /**
     * One of only two RelativeLayout fields; the other is tree. A layout change that turns this id
     * into a LinearLayout, for example, must change this field's type, the constructor parameter
     * and the local variable in bind together.
     */
    @NonNull
    public final RelativeLayout jiazhuangqinglv;

    @NonNull
    public final ImageView jiazhuangqinglvAns;

    @NonNull
    public final ImageView jiazhuangqinglvQue;

    @NonNull
    public final TextView jzqlContent;

    @NonNull
    public final TextView jzqlTarget;

    /**
     * Apart from the seven mineJinggao fields, every field whose name starts with mine has a field
     * of the same type under the you prefix. mineCallTv pairs with youCallTv and mineVoiceL pairs
     * with youVoiceL, for example. Keep that in mind when adding or removing a view on one side
     * only.
     */
    @NonNull
    public final LinearLayout mine;

    @NonNull
    public final LinearLayout mineBuyPic;

    /**
     * Filled from R.id.mine_buy_pic, while mineBuyPic above comes from R.id.mineBuyPic. Both ids
     * reduce to the same camel-case name, so this ImageView carries the suffix 1 to keep it apart
     * from the LinearLayout of the same base name.
     */
    @NonNull
    public final ImageView mineBuyPic1;

    @NonNull
    public final ImageView mineBuyPlay;

    @NonNull
    public final LinearLayout mineCall;

    @NonNull
    public final ImageView mineCallImg;

    @NonNull
    public final LinearLayout mineCallL;

    @NonNull
    public final TextView mineCallTv;

    @NonNull
    public final LinearLayout mineDay7Click;

    @NonNull
    public final LinearLayout mineGift;

    @NonNull
    public final ImageView mineGiftIcon;

    @NonNull
    public final TextView mineGiftName;

    /**
     * Seven ImageView fields, filled from R.id.mine_jinggao1 through R.id.mine_jinggao7. bind
     * requires all seven. No field with a you prefix matches them.
     */
    @NonNull
    public final ImageView mineJinggao1;

    @NonNull
    public final ImageView mineJinggao2;

    @NonNull
    public final ImageView mineJinggao3;

    @NonNull
    public final ImageView mineJinggao4;

    @NonNull
    public final ImageView mineJinggao5;

    @NonNull
    public final ImageView mineJinggao6;

    @NonNull
    public final ImageView mineJinggao7;

    @NonNull
    public final LinearLayout mineLoveClick;

    @NonNull
    public final LinearLayout mineLoveClickL;

    @NonNull
    public final TextView mineLoveContent;

    @NonNull
    public final TextView mineLoveLook;

    @NonNull
    public final TextView mineMessage;

    @NonNull
    public final LinearLayout minePic;

    /**
     * Same split as mineBuyPic1: this ImageView comes from R.id.mine_pic, while minePic is the
     * LinearLayout with id minePic.
     */
    @NonNull
    public final ImageView minePic1;

    @NonNull
    public final LinearLayout mineVideo;

    /**
     * Filled from R.id.mine_video. The plain name mineVideo is already taken by the LinearLayout
     * with id mineVideo, hence the suffix 1.
     */
    @NonNull
    public final ImageView mineVideo1;

    @NonNull
    public final LinearLayout mineVipClick;

    @NonNull
    public final LinearLayout mineVoice;

    @NonNull
    public final ImageView mineVoiceImg;

    @NonNull
    public final LinearLayout mineVoiceL;

    @NonNull
    public final TextView mineVoiceTime;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final LinearLayout problem;

    @NonNull
    public final TextView problemQue;

    @NonNull
    public final LinearLayout question;

    @NonNull
    public final TextView questionAgain;

    @NonNull
    public final LinearLayout questionMine;

    @NonNull
    public final TextView questionTa;

    @NonNull
    public final TextView questionTip;

    @NonNull
    public final TextView questionTitle;

    @NonNull
    public final TextView questionTv;

    @NonNull
    public final TextView questionTvAns;

    @NonNull
    public final TextView questionYou;

    @NonNull
    public final TextView read;

    @NonNull
    public final LinearLayout readL;

    /**
     * Two RecyclerView children are bound here and in the next field. This class sets no adapter
     * or layout manager on either; that is left to the code that uses the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewPic;

    @NonNull
    public final TextView signature;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tip;

    /**
     * Second RelativeLayout field. Its three companions treeContent, treeImg and treeTitle come
     * from ids with underscores: tree_content, tree_img and tree_title.
     */
    @NonNull
    public final RelativeLayout tree;

    @NonNull
    public final TextView treeContent;

    @NonNull
    public final ImageView treeImg;

    @NonNull
    public final TextView treeTitle;

    @NonNull
    public final LinearLayout userInfoL;

    @NonNull
    public final TextView yearLabel;

    /**
     * LinearLayout for the you side. Its fields mirror the mine fields one for one, without the
     * jinggao images.
     */
    @NonNull
    public final LinearLayout you;

    @NonNull
    public final LinearLayout youBuyPic;

    /**
     * Filled from R.id.you_buy_pic, while youBuyPic comes from R.id.youBuyPic. youPic1 and
     * youVideo1 below follow the same pattern with you_pic and you_video.
     */
    @NonNull
    public final ImageView youBuyPic1;

    @NonNull
    public final ImageView youBuyPlay;

    @NonNull
    public final LinearLayout youCall;

    @NonNull
    public final ImageView youCallImg;

    @NonNull
    public final LinearLayout youCallL;

    @NonNull
    public final TextView youCallTv;

    @NonNull
    public final LinearLayout youDay7Click;

    @NonNull
    public final LinearLayout youGift;

    @NonNull
    public final ImageView youGiftIcon;

    @NonNull
    public final TextView youGiftName;

    @NonNull
    public final LinearLayout youLoveClick;

    @NonNull
    public final LinearLayout youLoveClickL;

    @NonNull
    public final TextView youLoveContent;

    @NonNull
    public final TextView youLoveLook;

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

    @NonNull
    public final LinearLayout youVipClick;

    @NonNull
    public final LinearLayout youVoice;

    @NonNull
    public final ImageView youVoiceImg;

    @NonNull
    public final LinearLayout youVoiceL;

    @NonNull
    public final TextView youVoiceTime;

    /**
     * Private, and called only from bind once every lookup has succeeded, so no instance ever
     * exists with a missing view. All parameters are positional. Many share the type TextView,
     * ImageView or LinearLayout, so swapping two of them here or in the call in bind still
     * compiles but wires the wrong view to a field. The order of the parameters must match the
     * order of the arguments at the end of bind exactly.
     */
    private ItemConversationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout answer,
            @NonNull TextView answerQue, @NonNull TextView answerTitle,
            @NonNull TextView answerTitle2, @NonNull TextView answerTv, @NonNull CardView cardImg,
            @NonNull CardView cardImg1, @NonNull CardView cardImg2, @NonNull LinearLayout chatL,
            @NonNull TextView day7Open, @NonNull ImageView gender, @NonNull LinearLayout genderLl,
            @NonNull ImageView headImg, @NonNull ImageView headImg1, @NonNull ImageView headImg2,
            @NonNull TextView income, @NonNull LinearLayout incomeL,
            @NonNull RelativeLayout jiazhuangqinglv, @NonNull ImageView jiazhuangqinglvAns,
            @NonNull ImageView jiazhuangqinglvQue, @NonNull TextView jzqlContent,
            @NonNull TextView jzqlTarget, @NonNull LinearLayout mine,
            @NonNull LinearLayout mineBuyPic, @NonNull ImageView mineBuyPic1,
            @NonNull ImageView mineBuyPlay, @NonNull LinearLayout mineCall,
            @NonNull ImageView mineCallImg, @NonNull LinearLayout mineCallL,
            @NonNull TextView mineCallTv, @NonNull LinearLayout mineDay7Click,
            @NonNull LinearLayout mineGift, @NonNull ImageView mineGiftIcon,
            @NonNull TextView mineGiftName, @NonNull ImageView mineJinggao1,
            @NonNull ImageView mineJinggao2, @NonNull ImageView mineJinggao3,
            @NonNull ImageView mineJinggao4, @NonNull ImageView mineJinggao5,
            @NonNull ImageView mineJinggao6, @NonNull ImageView mineJinggao7,
            @NonNull LinearLayout mineLoveClick, @NonNull LinearLayout mineLoveClickL,
            @NonNull TextView mineLoveContent, @NonNull TextView mineLoveLook,
            @NonNull TextView mineMessage, @NonNull LinearLayout minePic,
            @NonNull ImageView minePic1, @NonNull LinearLayout mineVideo,
            @NonNull ImageView mineVideo1, @NonNull LinearLayout mineVipClick,
            @NonNull LinearLayout mineVoice, @NonNull ImageView mineVoiceImg,
            @NonNull LinearLayout mineVoiceL, @NonNull TextView mineVoiceTime,
            @NonNull TextView nickName, @NonNull LinearLayout problem,
            @NonNull TextView problemQue, @NonNull LinearLayout question,
            @NonNull TextView questionAgain, @NonNull LinearLayout questionMine,
            @NonNull TextView questionTa, @NonNull TextView questionTip,
            @NonNull TextView questionTitle, @NonNull TextView questionTv,
            @NonNull TextView questionTvAns, @NonNull TextView questionYou, @NonNull TextView read,
            @NonNull LinearLayout readL, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewPic, @NonNull TextView signature,
            @NonNull TextView time, @NonNull TextView tip, @NonNull RelativeLayout tree,
            @NonNull TextView treeContent, @NonNull ImageView treeImg,
            @NonNull TextView treeTitle, @NonNull LinearLayout userInfoL,
            @NonNull TextView yearLabel, @NonNull LinearLayout you,
            @NonNull LinearLayout youBuyPic, @NonNull ImageView youBuyPic1,
            @NonNull ImageView youBuyPlay, @NonNull LinearLayout youCall,
            @NonNull ImageView youCallImg, @NonNull LinearLayout youCallL,
            @NonNull TextView youCallTv, @NonNull LinearLayout youDay7Click,
            @NonNull LinearLayout youGift, @NonNull ImageView youGiftIcon,
            @NonNull TextView youGiftName, @NonNull LinearLayout youLoveClick,
            @NonNull LinearLayout youLoveClickL, @NonNull TextView youLoveContent,
            @NonNull TextView youLoveLook, @NonNull TextView youMessage,
            @NonNull LinearLayout youPic, @NonNull ImageView youPic1,
            @NonNull LinearLayout youVideo, @NonNull ImageView youVideo1,
            @NonNull LinearLayout youVipClick, @NonNull LinearLayout youVoice,
            @NonNull ImageView youVoiceImg, @NonNull LinearLayout youVoiceL,
            @NonNull TextView youVoiceTime) {
        // Plain stores with no checks. The non-null guarantee comes from bind, not from this
        // constructor.
        this.rootView = rootView;
        this.answer = answer;
        this.answerQue = answerQue;
        this.answerTitle = answerTitle;
        this.answerTitle2 = answerTitle2;
        this.answerTv = answerTv;
        this.cardImg = cardImg;
        this.cardImg1 = cardImg1;
        this.cardImg2 = cardImg2;
        this.chatL = chatL;
        this.day7Open = day7Open;
        this.gender = gender;
        this.genderLl = genderLl;
        this.headImg = headImg;
        this.headImg1 = headImg1;
        this.headImg2 = headImg2;
        this.income = income;
        this.incomeL = incomeL;
        this.jiazhuangqinglv = jiazhuangqinglv;
        this.jiazhuangqinglvAns = jiazhuangqinglvAns;
        this.jiazhuangqinglvQue = jiazhuangqinglvQue;
        this.jzqlContent = jzqlContent;
        this.jzqlTarget = jzqlTarget;
        this.mine = mine;
        this.mineBuyPic = mineBuyPic;
        this.mineBuyPic1 = mineBuyPic1;
        this.mineBuyPlay = mineBuyPlay;
        this.mineCall = mineCall;
        this.mineCallImg = mineCallImg;
        this.mineCallL = mineCallL;
        this.mineCallTv = mineCallTv;
        this.mineDay7Click = mineDay7Click;
        this.mineGift = mineGift;
        this.mineGiftIcon = mineGiftIcon;
        this.mineGiftName = mineGiftName;
        this.mineJinggao1 = mineJinggao1;
        this.mineJinggao2 = mineJinggao2;
        this.mineJinggao3 = mineJinggao3;
        this.mineJinggao4 = mineJinggao4;
        this.mineJinggao5 = mineJinggao5;
        this.mineJinggao6 = mineJinggao6;
        this.mineJinggao7 = mineJinggao7;
        this.mineLoveClick = mineLoveClick;
        this.mineLoveClickL = mineLoveClickL;
        this.mineLoveContent = mineLoveContent;
        this.mineLoveLook = mineLoveLook;
        this.mineMessage = mineMessage;
        this.minePic = minePic;
        this.minePic1 = minePic1;
        this.mineVideo = mineVideo;
        this.mineVideo1 = mineVideo1;
        this.mineVipClick = mineVipClick;
        this.mineVoice = mineVoice;
        this.mineVoiceImg = mineVoiceImg;
        this.mineVoiceL = mineVoiceL;
        this.mineVoiceTime = mineVoiceTime;
        this.nickName = nickName;
        this.problem = problem;
        this.problemQue = problemQue;
        this.question = question;
        this.questionAgain = questionAgain;
        this.questionMine = questionMine;
        this.questionTa = questionTa;
        this.questionTip = questionTip;
        this.questionTitle = questionTitle;
        this.questionTv = questionTv;
        this.questionTvAns = questionTvAns;
        this.questionYou = questionYou;
        this.read = read;
        this.readL = readL;
        this.recyclerView = recyclerView;
        this.recyclerViewPic = recyclerViewPic;
        this.signature = signature;
        this.time = time;
        this.tip = tip;
        this.tree = tree;
        this.treeContent = treeContent;
        this.treeImg = treeImg;
        this.treeTitle = treeTitle;
        this.userInfoL = userInfoL;
        this.yearLabel = yearLabel;
        this.you = you;
        this.youBuyPic = youBuyPic;
        this.youBuyPic1 = youBuyPic1;
        this.youBuyPlay = youBuyPlay;
        this.youCall = youCall;
        this.youCallImg = youCallImg;
        this.youCallL = youCallL;
        this.youCallTv = youCallTv;
        this.youDay7Click = youDay7Click;
        this.youGift = youGift;
        this.youGiftIcon = youGiftIcon;
        this.youGiftName = youGiftName;
        this.youLoveClick = youLoveClick;
        this.youLoveClickL = youLoveClickL;
        this.youLoveContent = youLoveContent;
        this.youLoveLook = youLoveLook;
        this.youMessage = youMessage;
        this.youPic = youPic;
        this.youPic1 = youPic1;
        this.youVideo = youVideo;
        this.youVideo1 = youVideo1;
        this.youVipClick = youVipClick;
        this.youVoice = youVoice;
        this.youVoiceImg = youVoiceImg;
        this.youVoiceL = youVoiceL;
        this.youVoiceTime = youVoiceTime;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout. This is valid because
     * bind casts the root to LinearLayout before construction, so callers get the concrete type
     * without a cast of their own.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a root that has no parent yet. It delegates with a null parent and
     * attachToParent false, so it never touches a container.
     */
    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot create LayoutParams for the root element, so
        // layout_ attributes on the root of item_conversation are ignored. Use the three-argument
        // form with the real container when the root's size or margins matter, for example inside
        // a RecyclerView.
        return inflate(inflater, null, false);
    }

    /**
     * Main entry point for inflation. parent may be null only when attachToParent is false,
     * because the attach branch calls addView on it without a check. A null parent with
     * attachToParent true ends in a NullPointerException from that call, not in the missing-view
     * error of bind.
     */
    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when the caller asked to attach. The parent is still
        // passed so that LayoutParams are built from it. LayoutInflater returns the parent itself
        // when it attaches, so attaching there would hand bind the container instead of the item's
        // own LinearLayout.
        View root = inflater.inflate(R.layout.item_conversation, parent, false);
        // Attaching happens only after inflation and before bind. root is then already a child of
        // parent when its children are looked up, which does not change the result, because bind
        // only searches below root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and binding share one path, so a layout that lacks a required id fails here
        // with the same exception a direct bind call would throw.
        return bind(root);
    }

    /**
     * Builds a binding for a tree that is already inflated, such as an item view passed to a view
     * holder. rootView must itself be a LinearLayout. Every id looked up below must exist under it
     * with a compatible view class. The first id that is not found decides the exception message.
     */
    @NonNull
    public static ItemConversationBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each block sets it before searching, so after a
        // break it still names the view that was missing. The error path after the block reads it
        // from here.
        int id;
        // Labeled block used as a single exit for failure. Any break jumps past the return to the
        // code that builds the error, and only a run in which every lookup succeeds reaches the
        // constructor call.
        missingId: {
            // Worked case: suppose the layout has every id down to mine_jinggao2 but no
            // mine_jinggao3. Each block up to mine_jinggao2 passes, id is then set to
            // R.id.mine_jinggao3, the lookup returns null, and the break leaves the block with id
            // still holding that value.
            id = R.id.answer;
            // findChildViewById returns a type parameter inferred from the local variable, so the
            // cast to LinearLayout happens at this assignment. A view of an unrelated class under
            // this id throws ClassCastException here and never reaches the null check.
            LinearLayout answer = ViewBindings.findChildViewById(rootView, id);
            // Null means no view with this id exists below rootView. Each block that follows
            // repeats this check, so a single missing id is enough to stop the whole binding.
            if (answer == null) {
                break missingId;
            }

            id = R.id.answerQue;
            TextView answerQue = ViewBindings.findChildViewById(rootView, id);
            if (answerQue == null) {
                break missingId;
            }

            id = R.id.answerTitle;
            TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
            if (answerTitle == null) {
                break missingId;
            }

            id = R.id.answerTitle2;
            TextView answerTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (answerTitle2 == null) {
                break missingId;
            }

            id = R.id.answerTv;
            TextView answerTv = ViewBindings.findChildViewById(rootView, id);
            if (answerTv == null) {
                break missingId;
            }

            id = R.id.cardImg;
            CardView cardImg = ViewBindings.findChildViewById(rootView, id);
            if (cardImg == null) {
                break missingId;
            }

            id = R.id.cardImg1;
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

            id = R.id.day7Open;
            TextView day7Open = ViewBindings.findChildViewById(rootView, id);
            if (day7Open == null) {
                break missingId;
            }

            id = R.id.gender;
            ImageView gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            // The id resource is gender_ll with an underscore, while the local and the field use
            // the camel-case name genderLl. When renaming in XML, look for the id by its
            // underscore form.
            id = R.id.gender_ll;
            LinearLayout genderLl = ViewBindings.findChildViewById(rootView, id);
            if (genderLl == null) {
                break missingId;
            }

            id = R.id.headImg;
            ImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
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

            id = R.id.income;
            TextView income = ViewBindings.findChildViewById(rootView, id);
            if (income == null) {
                break missingId;
            }

            id = R.id.incomeL;
            LinearLayout incomeL = ViewBindings.findChildViewById(rootView, id);
            if (incomeL == null) {
                break missingId;
            }

            // RelativeLayout lookup. Changing this view's class in the layout requires a matching
            // change to the declared type here, as the block above explains for casts.
            id = R.id.jiazhuangqinglv;
            RelativeLayout jiazhuangqinglv = ViewBindings.findChildViewById(rootView, id);
            if (jiazhuangqinglv == null) {
                break missingId;
            }

            id = R.id.jiazhuangqinglvAns;
            ImageView jiazhuangqinglvAns = ViewBindings.findChildViewById(rootView, id);
            if (jiazhuangqinglvAns == null) {
                break missingId;
            }

            id = R.id.jiazhuangqinglvQue;
            ImageView jiazhuangqinglvQue = ViewBindings.findChildViewById(rootView, id);
            if (jiazhuangqinglvQue == null) {
                break missingId;
            }

            id = R.id.jzqlContent;
            TextView jzqlContent = ViewBindings.findChildViewById(rootView, id);
            if (jzqlContent == null) {
                break missingId;
            }

            id = R.id.jzqlTarget;
            TextView jzqlTarget = ViewBindings.findChildViewById(rootView, id);
            if (jzqlTarget == null) {
                break missingId;
            }

            id = R.id.mine;
            LinearLayout mine = ViewBindings.findChildViewById(rootView, id);
            if (mine == null) {
                break missingId;
            }

            id = R.id.mineBuyPic;
            LinearLayout mineBuyPic = ViewBindings.findChildViewById(rootView, id);
            if (mineBuyPic == null) {
                break missingId;
            }

            // Different resource from R.id.mineBuyPic a few lines up, although the names differ
            // only in underscores. This one must be an ImageView and lands in mineBuyPic1. Mixing
            // up the two ids would fail with a ClassCastException, since one is a LinearLayout and
            // the other an ImageView.
            id = R.id.mine_buy_pic;
            ImageView mineBuyPic1 = ViewBindings.findChildViewById(rootView, id);
            if (mineBuyPic1 == null) {
                break missingId;
            }

            id = R.id.mine_buy_play;
            ImageView mineBuyPlay = ViewBindings.findChildViewById(rootView, id);
            if (mineBuyPlay == null) {
                break missingId;
            }

            id = R.id.mineCall;
            LinearLayout mineCall = ViewBindings.findChildViewById(rootView, id);
            if (mineCall == null) {
                break missingId;
            }

            id = R.id.mineCallImg;
            ImageView mineCallImg = ViewBindings.findChildViewById(rootView, id);
            if (mineCallImg == null) {
                break missingId;
            }

            id = R.id.mineCallL;
            LinearLayout mineCallL = ViewBindings.findChildViewById(rootView, id);
            if (mineCallL == null) {
                break missingId;
            }

            id = R.id.mineCallTv;
            TextView mineCallTv = ViewBindings.findChildViewById(rootView, id);
            if (mineCallTv == null) {
                break missingId;
            }

            id = R.id.mineDay7Click;
            LinearLayout mineDay7Click = ViewBindings.findChildViewById(rootView, id);
            if (mineDay7Click == null) {
                break missingId;
            }

            id = R.id.mineGift;
            LinearLayout mineGift = ViewBindings.findChildViewById(rootView, id);
            if (mineGift == null) {
                break missingId;
            }

            id = R.id.mineGiftIcon;
            ImageView mineGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (mineGiftIcon == null) {
                break missingId;
            }

            id = R.id.mineGiftName;
            TextView mineGiftName = ViewBindings.findChildViewById(rootView, id);
            if (mineGiftName == null) {
                break missingId;
            }

            // Start of seven consecutive lookups for mine_jinggao1 through mine_jinggao7. Because
            // they run in order, a layout missing several of them reports only the lowest-numbered
            // one.
            id = R.id.mine_jinggao1;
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

            id = R.id.mine_jinggao4;
            ImageView mineJinggao4 = ViewBindings.findChildViewById(rootView, id);
            if (mineJinggao4 == null) {
                break missingId;
            }

            id = R.id.mine_jinggao5;
            ImageView mineJinggao5 = ViewBindings.findChildViewById(rootView, id);
            if (mineJinggao5 == null) {
                break missingId;
            }

            id = R.id.mine_jinggao6;
            ImageView mineJinggao6 = ViewBindings.findChildViewById(rootView, id);
            if (mineJinggao6 == null) {
                break missingId;
            }

            id = R.id.mine_jinggao7;
            ImageView mineJinggao7 = ViewBindings.findChildViewById(rootView, id);
            if (mineJinggao7 == null) {
                break missingId;
            }

            id = R.id.mineLoveClick;
            LinearLayout mineLoveClick = ViewBindings.findChildViewById(rootView, id);
            if (mineLoveClick == null) {
                break missingId;
            }

            id = R.id.mineLoveClickL;
            LinearLayout mineLoveClickL = ViewBindings.findChildViewById(rootView, id);
            if (mineLoveClickL == null) {
                break missingId;
            }

            id = R.id.mineLoveContent;
            TextView mineLoveContent = ViewBindings.findChildViewById(rootView, id);
            if (mineLoveContent == null) {
                break missingId;
            }

            id = R.id.mineLoveLook;
            TextView mineLoveLook = ViewBindings.findChildViewById(rootView, id);
            if (mineLoveLook == null) {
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

            id = R.id.mine_video;
            ImageView mineVideo1 = ViewBindings.findChildViewById(rootView, id);
            if (mineVideo1 == null) {
                break missingId;
            }

            id = R.id.mineVipClick;
            LinearLayout mineVipClick = ViewBindings.findChildViewById(rootView, id);
            if (mineVipClick == null) {
                break missingId;
            }

            id = R.id.mineVoice;
            LinearLayout mineVoice = ViewBindings.findChildViewById(rootView, id);
            if (mineVoice == null) {
                break missingId;
            }

            id = R.id.mineVoiceImg;
            ImageView mineVoiceImg = ViewBindings.findChildViewById(rootView, id);
            if (mineVoiceImg == null) {
                break missingId;
            }

            id = R.id.mineVoiceL;
            LinearLayout mineVoiceL = ViewBindings.findChildViewById(rootView, id);
            if (mineVoiceL == null) {
                break missingId;
            }

            id = R.id.mineVoiceTime;
            TextView mineVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (mineVoiceTime == null) {
                break missingId;
            }

            id = R.id.nickName;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.problem;
            LinearLayout problem = ViewBindings.findChildViewById(rootView, id);
            if (problem == null) {
                break missingId;
            }

            id = R.id.problemQue;
            TextView problemQue = ViewBindings.findChildViewById(rootView, id);
            if (problemQue == null) {
                break missingId;
            }

            id = R.id.question;
            LinearLayout question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.questionAgain;
            TextView questionAgain = ViewBindings.findChildViewById(rootView, id);
            if (questionAgain == null) {
                break missingId;
            }

            id = R.id.questionMine;
            LinearLayout questionMine = ViewBindings.findChildViewById(rootView, id);
            if (questionMine == null) {
                break missingId;
            }

            id = R.id.questionTa;
            TextView questionTa = ViewBindings.findChildViewById(rootView, id);
            if (questionTa == null) {
                break missingId;
            }

            id = R.id.questionTip;
            TextView questionTip = ViewBindings.findChildViewById(rootView, id);
            if (questionTip == null) {
                break missingId;
            }

            id = R.id.questionTitle;
            TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionTitle == null) {
                break missingId;
            }

            id = R.id.questionTv;
            TextView questionTv = ViewBindings.findChildViewById(rootView, id);
            if (questionTv == null) {
                break missingId;
            }

            id = R.id.questionTvAns;
            TextView questionTvAns = ViewBindings.findChildViewById(rootView, id);
            if (questionTvAns == null) {
                break missingId;
            }

            id = R.id.questionYou;
            TextView questionYou = ViewBindings.findChildViewById(rootView, id);
            if (questionYou == null) {
                break missingId;
            }

            id = R.id.read;
            TextView read = ViewBindings.findChildViewById(rootView, id);
            if (read == null) {
                break missingId;
            }

            id = R.id.readL;
            LinearLayout readL = ViewBindings.findChildViewById(rootView, id);
            if (readL == null) {
                break missingId;
            }

            // RecyclerView lookup. The androidx RecyclerView class must be the one used in the
            // layout for this id and for recyclerViewPic, or the assignment fails with a
            // ClassCastException.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewPic;
            RecyclerView recyclerViewPic = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPic == null) {
                break missingId;
            }

            id = R.id.signature;
            TextView signature = ViewBindings.findChildViewById(rootView, id);
            if (signature == null) {
                break missingId;
            }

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

            id = R.id.tree;
            RelativeLayout tree = ViewBindings.findChildViewById(rootView, id);
            if (tree == null) {
                break missingId;
            }

            // tree_content, tree_img and tree_title follow here with underscore ids. Their fields
            // drop the underscores: treeContent, treeImg and treeTitle.
            id = R.id.tree_content;
            TextView treeContent = ViewBindings.findChildViewById(rootView, id);
            if (treeContent == null) {
                break missingId;
            }

            id = R.id.tree_img;
            ImageView treeImg = ViewBindings.findChildViewById(rootView, id);
            if (treeImg == null) {
                break missingId;
            }

            id = R.id.tree_title;
            TextView treeTitle = ViewBindings.findChildViewById(rootView, id);
            if (treeTitle == null) {
                break missingId;
            }

            id = R.id.userInfoL;
            LinearLayout userInfoL = ViewBindings.findChildViewById(rootView, id);
            if (userInfoL == null) {
                break missingId;
            }

            id = R.id.yearLabel;
            TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
            if (yearLabel == null) {
                break missingId;
            }

            // Start of the you lookups. They run in the same relative order as the mine lookups,
            // so a view missing on both sides is reported under its mine id first.
            id = R.id.you;
            LinearLayout you = ViewBindings.findChildViewById(rootView, id);
            if (you == null) {
                break missingId;
            }

            id = R.id.youBuyPic;
            LinearLayout youBuyPic = ViewBindings.findChildViewById(rootView, id);
            if (youBuyPic == null) {
                break missingId;
            }

            // Same pairing as on the mine side: you_buy_pic is an ImageView stored in youBuyPic1,
            // separate from the LinearLayout with id youBuyPic just above.
            id = R.id.you_buy_pic;
            ImageView youBuyPic1 = ViewBindings.findChildViewById(rootView, id);
            if (youBuyPic1 == null) {
                break missingId;
            }

            id = R.id.you_buy_play;
            ImageView youBuyPlay = ViewBindings.findChildViewById(rootView, id);
            if (youBuyPlay == null) {
                break missingId;
            }

            id = R.id.youCall;
            LinearLayout youCall = ViewBindings.findChildViewById(rootView, id);
            if (youCall == null) {
                break missingId;
            }

            id = R.id.youCallImg;
            ImageView youCallImg = ViewBindings.findChildViewById(rootView, id);
            if (youCallImg == null) {
                break missingId;
            }

            id = R.id.youCallL;
            LinearLayout youCallL = ViewBindings.findChildViewById(rootView, id);
            if (youCallL == null) {
                break missingId;
            }

            id = R.id.youCallTv;
            TextView youCallTv = ViewBindings.findChildViewById(rootView, id);
            if (youCallTv == null) {
                break missingId;
            }

            id = R.id.youDay7Click;
            LinearLayout youDay7Click = ViewBindings.findChildViewById(rootView, id);
            if (youDay7Click == null) {
                break missingId;
            }

            id = R.id.youGift;
            LinearLayout youGift = ViewBindings.findChildViewById(rootView, id);
            if (youGift == null) {
                break missingId;
            }

            id = R.id.youGiftIcon;
            ImageView youGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (youGiftIcon == null) {
                break missingId;
            }

            id = R.id.youGiftName;
            TextView youGiftName = ViewBindings.findChildViewById(rootView, id);
            if (youGiftName == null) {
                break missingId;
            }

            id = R.id.youLoveClick;
            LinearLayout youLoveClick = ViewBindings.findChildViewById(rootView, id);
            if (youLoveClick == null) {
                break missingId;
            }

            id = R.id.youLoveClickL;
            LinearLayout youLoveClickL = ViewBindings.findChildViewById(rootView, id);
            if (youLoveClickL == null) {
                break missingId;
            }

            id = R.id.youLoveContent;
            TextView youLoveContent = ViewBindings.findChildViewById(rootView, id);
            if (youLoveContent == null) {
                break missingId;
            }

            id = R.id.youLoveLook;
            TextView youLoveLook = ViewBindings.findChildViewById(rootView, id);
            if (youLoveLook == null) {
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

            id = R.id.you_video;
            ImageView youVideo1 = ViewBindings.findChildViewById(rootView, id);
            if (youVideo1 == null) {
                break missingId;
            }

            id = R.id.youVipClick;
            LinearLayout youVipClick = ViewBindings.findChildViewById(rootView, id);
            if (youVipClick == null) {
                break missingId;
            }

            id = R.id.youVoice;
            LinearLayout youVoice = ViewBindings.findChildViewById(rootView, id);
            if (youVoice == null) {
                break missingId;
            }

            id = R.id.youVoiceImg;
            ImageView youVoiceImg = ViewBindings.findChildViewById(rootView, id);
            if (youVoiceImg == null) {
                break missingId;
            }

            id = R.id.youVoiceL;
            LinearLayout youVoiceL = ViewBindings.findChildViewById(rootView, id);
            if (youVoiceL == null) {
                break missingId;
            }

            // Last required lookup. Passing it means every field is non-null, so the code may
            // reach the constructor call below.
            id = R.id.youVoiceTime;
            TextView youVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (youVoiceTime == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout happens only here, after all lookups. A root of
            // another class fails with a ClassCastException after the full search, not with the
            // missing-view message. The argument order must match the constructor's parameter
            // list, which the compiler checks only by type.
            return new ItemConversationBinding((LinearLayout) rootView, answer, answerQue,
                    answerTitle, answerTitle2, answerTv, cardImg, cardImg1, cardImg2, chatL,
                    day7Open, gender, genderLl, headImg, headImg1, headImg2, income, incomeL,
                    jiazhuangqinglv, jiazhuangqinglvAns, jiazhuangqinglvQue, jzqlContent,
                    jzqlTarget, mine, mineBuyPic, mineBuyPic1, mineBuyPlay, mineCall, mineCallImg,
                    mineCallL, mineCallTv, mineDay7Click, mineGift, mineGiftIcon, mineGiftName,
                    mineJinggao1, mineJinggao2, mineJinggao3, mineJinggao4, mineJinggao5,
                    mineJinggao6, mineJinggao7, mineLoveClick, mineLoveClickL, mineLoveContent,
                    mineLoveLook, mineMessage, minePic, minePic1, mineVideo, mineVideo1,
                    mineVipClick, mineVoice, mineVoiceImg, mineVoiceL, mineVoiceTime, nickName,
                    problem, problemQue, question, questionAgain, questionMine, questionTa,
                    questionTip, questionTitle, questionTv, questionTvAns, questionYou, read,
                    readL, recyclerView, recyclerViewPic, signature, time, tip, tree, treeContent,
                    treeImg, treeTitle, userInfoL, yearLabel, you, youBuyPic, youBuyPic1,
                    youBuyPlay, youCall, youCallImg, youCallL, youCallTv, youDay7Click, youGift,
                    youGiftIcon, youGiftName, youLoveClick, youLoveClickL, youLoveContent,
                    youLoveLook, youMessage, youPic, youPic1, youVideo, youVideo1, youVipClick,
                    youVoice, youVoiceImg, youVoiceL, youVoiceTime);
        }
        // Reached only through a break. id holds the failing lookup. getResourceName turns it into
        // the package:type/entry form, for example a name ending in id/mine_jinggao3 for the
        // worked case at the start of the block. This makes the message readable without the
        // numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals that a required view is absent. Callers that inflate a
        // layout variant without some of these ids get this exception and no partial binding.
        // There is no way to bind only a subset of the views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
