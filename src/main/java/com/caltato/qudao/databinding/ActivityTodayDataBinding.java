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

/**
 * Synchronized with {@code res/layout/activity_today_data.xml}.
 */
@android.annotation.SuppressLint({"Deprecated", "RestrictedApi"})
public final class ActivityTodayDataBinding implements ViewBinding {

	/**
	 * The view that this binding inflates.
	 */
	@NonNull
	private final CoordinatorLayout rootView;

	/**
	 * An {@code ImageView} reference.
	 */
	@NonNull
	public final ImageView back;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView gift;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView hitNum;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView invitation;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView onlineTime;

	/**
	 * A {@code LinearLayout} reference.
	 */
	@NonNull
	public final LinearLayout selectDate;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView time;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView totle;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView txt;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView video;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView videoNum;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView videoTime;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView voice;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView voiceNum;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView voiceTime;

	// Fifteen views are passed in the same order as the fields; since most are TextViews, swapping
	// two arguments would still compile but bind the wrong views.
	private ActivityTodayDataBinding(
			@NonNull final CoordinatorLayout rootView,
			@NonNull final ImageView back,
			@NonNull final TextView gift,
			@NonNull final TextView hitNum,
			@NonNull final TextView invitation,
			@NonNull final TextView onlineTime,
			@NonNull final LinearLayout selectDate,
			@NonNull final TextView time,
			@NonNull final TextView totle,
			@NonNull final TextView txt,
			@NonNull final TextView video,
			@NonNull final TextView videoNum,
			@NonNull final TextView videoTime,
			@NonNull final TextView voice,
			@NonNull final TextView voiceNum,
			@NonNull final TextView voiceTime
	) {
		this.rootView = rootView;
		this.back = back;
		this.gift = gift;
		this.hitNum = hitNum;
		this.invitation = invitation;
		this.onlineTime = onlineTime;
		this.selectDate = selectDate;
		this.time = time;
		this.totle = totle;
		this.txt = txt;
		this.video = video;
		this.videoNum = videoNum;
		this.videoTime = videoTime;
		this.voice = voice;
		this.voiceNum = voiceNum;
		this.voiceTime = voiceTime;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates a new {@code ActivityTodayDataBinding} from a layout inflater.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @return The new {@code ActivityTodayDataBinding}.
	 *
	 * @see #inflate(LayoutInflater, ViewGroup, boolean)
	 */
	@android.annotation.SuppressLint("InflateParams")
	@NonNull
	public static ActivityTodayDataBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new {@code ActivityTodayDataBinding} from a layout inflater, and optionally binds it to a parent {@code ViewGroup}.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @param parent The parent to bind the inflated view to. May be {@code null}.
	 * @param attachToParent Determines whether the inflated view will be bound into {@code parent} or returned as a floating view.
	 * @return The new {@code ActivityTodayDataBinding}.
	 *
	 * @see #inflate(LayoutInflater)
	 */
	@NonNull
	public static ActivityTodayDataBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent,
			final boolean attachToParent
	) {
		final View root = inflater.inflate(R.layout.activity_today_data, parent, false);
		if (attachToParent) {
			// A null parent combined with attachToParent true throws here.
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds a new {@code ActivityTodayDataBinding} to an existing view hierarchy.
	 *
	 * @param rootView The root view of the inflated hierarchy.
	 * @return The new {@code ActivityTodayDataBinding}.
	 */
	@NonNull
	public static ActivityTodayDataBinding bind(@NonNull final View rootView) {
		int id;
		// Fifteen lookups run in sequence, and the exception reports only the first missing one,
		// so fixing one ID can reveal the next.
		missingId: {
			id = R.id.back;
			final ImageView back = ViewBindings.findChildViewById(rootView, id);
			if (back == null) {
				break missingId;
			}

			id = R.id.gift;
			final TextView gift = ViewBindings.findChildViewById(rootView, id);
			if (gift == null) {
				break missingId;
			}

			id = R.id.hitNum;
			final TextView hitNum = ViewBindings.findChildViewById(rootView, id);
			if (hitNum == null) {
				break missingId;
			}

			id = R.id.invitation;
			final TextView invitation = ViewBindings.findChildViewById(rootView, id);
			if (invitation == null) {
				break missingId;
			}

			id = R.id.onlineTime;
			final TextView onlineTime = ViewBindings.findChildViewById(rootView, id);
			if (onlineTime == null) {
				break missingId;
			}

			// selectDate is the only LinearLayout here; if the layout declares this ID under
			// another class, this assignment throws ClassCastException.
			id = R.id.selectDate;
			final LinearLayout selectDate = ViewBindings.findChildViewById(rootView, id);
			if (selectDate == null) {
				break missingId;
			}

			id = R.id.time;
			final TextView time = ViewBindings.findChildViewById(rootView, id);
			if (time == null) {
				break missingId;
			}

			id = R.id.totle;
			final TextView totle = ViewBindings.findChildViewById(rootView, id);
			if (totle == null) {
				break missingId;
			}

			id = R.id.txt;
			final TextView txt = ViewBindings.findChildViewById(rootView, id);
			if (txt == null) {
				break missingId;
			}

			id = R.id.video;
			final TextView video = ViewBindings.findChildViewById(rootView, id);
			if (video == null) {
				break missingId;
			}

			id = R.id.videoNum;
			final TextView videoNum = ViewBindings.findChildViewById(rootView, id);
			if (videoNum == null) {
				break missingId;
			}

			id = R.id.videoTime;
			final TextView videoTime = ViewBindings.findChildViewById(rootView, id);
			if (videoTime == null) {
				break missingId;
			}

			id = R.id.voice;
			final TextView voice = ViewBindings.findChildViewById(rootView, id);
			if (voice == null) {
				break missingId;
			}

			id = R.id.voiceNum;
			final TextView voiceNum = ViewBindings.findChildViewById(rootView, id);
			if (voiceNum == null) {
				break missingId;
			}

			id = R.id.voiceTime;
			final TextView voiceTime = ViewBindings.findChildViewById(rootView, id);
			if (voiceTime == null) {
				break missingId;
			}

			// Argument order must match the constructor exactly; the root must be a
			// CoordinatorLayout or the cast fails.
			return new ActivityTodayDataBinding((CoordinatorLayout) rootView, back, gift, hitNum, invitation, onlineTime, selectDate, time, totle, txt, video, videoNum, videoTime, voice, voiceNum, voiceTime);
		}
		// Reached only through a break, so id names the first view that was not found.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
