package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

/**
 * Synchronized with {@code res/layout/activity_teen_mode.xml}.
 */
@android.annotation.SuppressLint({"Deprecated", "RestrictedApi"})
public final class ActivityTeenModeBinding implements ViewBinding {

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
	public final TextView button;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView title;

	// Private so that only bind() builds instances, after every view has been checked.
	private ActivityTeenModeBinding(
			@NonNull final CoordinatorLayout rootView,
			@NonNull final ImageView back,
			@NonNull final TextView button,
			@NonNull final TextView title
	) {
		this.rootView = rootView;
		this.back = back;
		this.button = button;
		this.title = title;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates a new {@code ActivityTeenModeBinding} from a layout inflater.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @return The new {@code ActivityTeenModeBinding}.
	 *
	 * @see #inflate(LayoutInflater, ViewGroup, boolean)
	 */
	@android.annotation.SuppressLint("InflateParams")
	@NonNull
	public static ActivityTeenModeBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new {@code ActivityTeenModeBinding} from a layout inflater, and optionally binds it to a parent {@code ViewGroup}.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @param parent The parent to bind the inflated view to. May be {@code null}.
	 * @param attachToParent Determines whether the inflated view will be bound into {@code parent} or returned as a floating view.
	 * @return The new {@code ActivityTeenModeBinding}.
	 *
	 * @see #inflate(LayoutInflater)
	 */
	@NonNull
	public static ActivityTeenModeBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent,
			final boolean attachToParent
	) {
		final View root = inflater.inflate(R.layout.activity_teen_mode, parent, false);
		if (attachToParent) {
			// With attachToParent true, parent must not be null, or this call throws.
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds a new {@code ActivityTeenModeBinding} to an existing view hierarchy.
	 *
	 * @param rootView The root view of the inflated hierarchy.
	 * @return The new {@code ActivityTeenModeBinding}.
	 */
	@NonNull
	public static ActivityTeenModeBinding bind(@NonNull final View rootView) {
		int id;
		// The first null lookup breaks out with id still set to that view's ID; later views are
		// not looked up.
		missingId: {
			id = R.id.back;
			final ImageView back = ViewBindings.findChildViewById(rootView, id);
			if (back == null) {
				break missingId;
			}

			id = R.id.button;
			final TextView button = ViewBindings.findChildViewById(rootView, id);
			if (button == null) {
				break missingId;
			}

			id = R.id.title;
			final TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// Relies on the layout root being a CoordinatorLayout.
			return new ActivityTeenModeBinding((CoordinatorLayout) rootView, back, button, title);
		}
		// getResourceName throws Resources.NotFoundException if the ID has no name in these
		// resources, replacing the NullPointerException message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
