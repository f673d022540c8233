package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

/**
 * Synchronized with {@code res/layout/activity_tree_send.xml}.
 */
@android.annotation.SuppressLint({"Deprecated", "RestrictedApi"})
public final class ActivityTreeSendBinding implements ViewBinding {

	/**
	 * The view that this binding inflates.
	 */
	@NonNull
	private final CoordinatorLayout rootView;

	/**
	 * An {@code ImageView} reference.
	 */
	@NonNull
	public final ImageView addImg;

	/**
	 * An {@code ImageView} reference.
	 */
	@NonNull
	public final ImageView back;

	/**
	 * A {@code Button} reference.
	 */
	@NonNull
	public final Button button;

	/**
	 * An {@code ImageView} reference.
	 */
	@NonNull
	public final ImageView closeImg;

	/**
	 * An {@code EditText} reference.
	 */
	@NonNull
	public final EditText content;

	/**
	 * An {@code ImageView} reference.
	 */
	@NonNull
	public final ImageView img;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView num;

	// Private; button is a Button and content an EditText here, unlike the TextView fields of the
	// same names in other bindings.
	private ActivityTreeSendBinding(
			@NonNull final CoordinatorLayout rootView,
			@NonNull final ImageView addImg,
			@NonNull final ImageView back,
			@NonNull final Button button,
			@NonNull final ImageView closeImg,
			@NonNull final EditText content,
			@NonNull final ImageView img,
			@NonNull final TextView num
	) {
		this.rootView = rootView;
		this.addImg = addImg;
		this.back = back;
		this.button = button;
		this.closeImg = closeImg;
		this.content = content;
		this.img = img;
		this.num = num;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates a new {@code ActivityTreeSendBinding} from a layout inflater.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @return The new {@code ActivityTreeSendBinding}.
	 *
	 * @see #inflate(LayoutInflater, ViewGroup, boolean)
	 */
	@android.annotation.SuppressLint("InflateParams")
	@NonNull
	public static ActivityTreeSendBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new {@code ActivityTreeSendBinding} from a layout inflater, and optionally binds it to a parent {@code ViewGroup}.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @param parent The parent to bind the inflated view to. May be {@code null}.
	 * @param attachToParent Determines whether the inflated view will be bound into {@code parent} or returned as a floating view.
	 * @return The new {@code ActivityTreeSendBinding}.
	 *
	 * @see #inflate(LayoutInflater)
	 */
	@NonNull
	public static ActivityTreeSendBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent,
			final boolean attachToParent
	) {
		final View root = inflater.inflate(R.layout.activity_tree_send, parent, false);
		if (attachToParent) {
			// attachToParent true with a null parent throws at this call.
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds a new {@code ActivityTreeSendBinding} to an existing view hierarchy.
	 *
	 * @param rootView The root view of the inflated hierarchy.
	 * @return The new {@code ActivityTreeSendBinding}.
	 */
	@NonNull
	public static ActivityTreeSendBinding bind(@NonNull final View rootView) {
		int id;
		// Lookups run in field order, and the first missing view ends the block with its ID kept
		// in id.
		missingId: {
			id = R.id.addImg;
			final ImageView addImg = ViewBindings.findChildViewById(rootView, id);
			if (addImg == null) {
				break missingId;
			}

			id = R.id.back;
			final ImageView back = ViewBindings.findChildViewById(rootView, id);
			if (back == null) {
				break missingId;
			}

			// The type is Button, so a layout whose button is declared as a plain TextView throws
			// ClassCastException here.
			id = R.id.button;
			final Button button = ViewBindings.findChildViewById(rootView, id);
			if (button == null) {
				break missingId;
			}

			id = R.id.closeImg;
			final ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
			if (closeImg == null) {
				break missingId;
			}

			id = R.id.content;
			final EditText content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			id = R.id.img;
			final ImageView img = ViewBindings.findChildViewById(rootView, id);
			if (img == null) {
				break missingId;
			}

			id = R.id.num;
			final TextView num = ViewBindings.findChildViewById(rootView, id);
			if (num == null) {
				break missingId;
			}

			// The root must be a CoordinatorLayout, or this cast throws.
			return new ActivityTreeSendBinding((CoordinatorLayout) rootView, addImg, back, button, closeImg, content, img, num);
		}
		// Only reached on a break, so id always holds a looked-up ID.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
