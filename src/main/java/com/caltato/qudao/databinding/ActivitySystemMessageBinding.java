package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caltato.qudao.R;

/**
 * Synchronized with {@code res/layout/activity_system_message.xml}.
 */
@android.annotation.SuppressLint({"Deprecated", "RestrictedApi"})
public final class ActivitySystemMessageBinding implements ViewBinding {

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
	 * A {@code ClassicsHeader} reference.
	 */
	@NonNull
	public final ClassicsHeader classicsHeader;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView nickName;

	/**
	 * A {@code RecyclerView} reference.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * A {@code SmartRefreshLayout} reference.
	 */
	@NonNull
	public final SmartRefreshLayout refreshLayout;

	// Private so that every instance has passed the null checks in bind().
	private ActivitySystemMessageBinding(
			@NonNull final CoordinatorLayout rootView,
			@NonNull final ImageView back,
			@NonNull final ClassicsHeader classicsHeader,
			@NonNull final TextView nickName,
			@NonNull final RecyclerView recyclerView,
			@NonNull final SmartRefreshLayout refreshLayout
	) {
		this.rootView = rootView;
		this.back = back;
		this.classicsHeader = classicsHeader;
		this.nickName = nickName;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates a new {@code ActivitySystemMessageBinding} from a layout inflater.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @return The new {@code ActivitySystemMessageBinding}.
	 *
	 * @see #inflate(LayoutInflater, ViewGroup, boolean)
	 */
	@android.annotation.SuppressLint("InflateParams")
	@NonNull
	public static ActivitySystemMessageBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new {@code ActivitySystemMessageBinding} from a layout inflater, and optionally binds it to a parent {@code ViewGroup}.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @param parent The parent to bind the inflated view to. May be {@code null}.
	 * @param attachToParent Determines whether the inflated view will be bound into {@code parent} or returned as a floating view.
	 * @return The new {@code ActivitySystemMessageBinding}.
	 *
	 * @see #inflate(LayoutInflater)
	 */
	@NonNull
	public static ActivitySystemMessageBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent,
			final boolean attachToParent
	) {
		final View root = inflater.inflate(R.layout.activity_system_message, parent, false);
		if (attachToParent) {
			// A null parent with attachToParent true throws NullPointerException at this call.
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds a new {@code ActivitySystemMessageBinding} to an existing view hierarchy.
	 *
	 * @param rootView The root view of the inflated hierarchy.
	 * @return The new {@code ActivitySystemMessageBinding}.
	 */
	@NonNull
	public static ActivitySystemMessageBinding bind(@NonNull final View rootView) {
		int id;
		// Breaking out leaves id set to the view that failed, and that ID is named in the
		// exception below.
		missingId: {
			id = R.id.back;
			final ImageView back = ViewBindings.findChildViewById(rootView, id);
			if (back == null) {
				break missingId;
			}

			// The header and refresh layout are library views; a layout that declares them under
			// another class makes this assignment throw ClassCastException.
			id = R.id.classicsHeader;
			final ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
			if (classicsHeader == null) {
				break missingId;
			}

			id = R.id.nickName;
			final TextView nickName = ViewBindings.findChildViewById(rootView, id);
			if (nickName == null) {
				break missingId;
			}

			id = R.id.recyclerView;
			final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.refreshLayout;
			final SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout == null) {
				break missingId;
			}

			// Requires the layout root to be a CoordinatorLayout; any other root type fails the
			// cast.
			return new ActivitySystemMessageBinding((CoordinatorLayout) rootView, back, classicsHeader, nickName, recyclerView, refreshLayout);
		}
		// This line runs only after a break, so the message always names a real missing ID.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
