package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltato.qudao.R;

/**
 * Synchronized with {@code res/layout/activity_task.xml}.
 */
@android.annotation.SuppressLint({"Deprecated", "RestrictedApi"})
public final class ActivityTaskBinding implements ViewBinding {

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
	 * A {@code RecyclerView} reference.
	 */
	@NonNull
	public final RecyclerView recyclerView1;

	/**
	 * A {@code RecyclerView} reference.
	 */
	@NonNull
	public final RecyclerView recyclerView2;

	// Private; bind() is the one place that guarantees all three views are non-null.
	private ActivityTaskBinding(
			@NonNull final CoordinatorLayout rootView,
			@NonNull final ImageView back,
			@NonNull final RecyclerView recyclerView1,
			@NonNull final RecyclerView recyclerView2
	) {
		this.rootView = rootView;
		this.back = back;
		this.recyclerView1 = recyclerView1;
		this.recyclerView2 = recyclerView2;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates a new {@code ActivityTaskBinding} from a layout inflater.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @return The new {@code ActivityTaskBinding}.
	 *
	 * @see #inflate(LayoutInflater, ViewGroup, boolean)
	 */
	@android.annotation.SuppressLint("InflateParams")
	@NonNull
	public static ActivityTaskBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new {@code ActivityTaskBinding} from a layout inflater, and optionally binds it to a parent {@code ViewGroup}.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @param parent The parent to bind the inflated view to. May be {@code null}.
	 * @param attachToParent Determines whether the inflated view will be bound into {@code parent} or returned as a floating view.
	 * @return The new {@code ActivityTaskBinding}.
	 *
	 * @see #inflate(LayoutInflater)
	 */
	@NonNull
	public static ActivityTaskBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent,
			final boolean attachToParent
	) {
		final View root = inflater.inflate(R.layout.activity_task, parent, false);
		if (attachToParent) {
			// Passing true with a null parent throws here, since parent is only checked by its
			// annotation.
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds a new {@code ActivityTaskBinding} to an existing view hierarchy.
	 *
	 * @param rootView The root view of the inflated hierarchy.
	 * @return The new {@code ActivityTaskBinding}.
	 */
	@NonNull
	public static ActivityTaskBinding bind(@NonNull final View rootView) {
		int id;
		// On any null, control jumps past the return with id holding the missing view's ID.
		missingId: {
			id = R.id.back;
			final ImageView back = ViewBindings.findChildViewById(rootView, id);
			if (back == null) {
				break missingId;
			}

			// Both recycler views are required; a layout that drops either one fails with its own
			// ID named.
			id = R.id.recyclerView1;
			final RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView1 == null) {
				break missingId;
			}

			id = R.id.recyclerView2;
			final RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView2 == null) {
				break missingId;
			}

			// The root must be a CoordinatorLayout or this cast throws.
			return new ActivityTaskBinding((CoordinatorLayout) rootView, back, recyclerView1, recyclerView2);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
