package com.caltato.qudao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Synchronized with {@code res/layout/activity_supervision_password.xml}.
 */
@android.annotation.SuppressLint({"Deprecated", "RestrictedApi"})
public final class ActivitySupervisionPasswordBinding implements ViewBinding {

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
	public final TextView content;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView forgetPassword;

	/**
	 * An {@code EditText} reference.
	 */
	@NonNull
	public final EditText passwordEt1;

	/**
	 * An {@code EditText} reference.
	 */
	@NonNull
	public final EditText passwordEt2;

	/**
	 * An {@code EditText} reference.
	 */
	@NonNull
	public final EditText passwordEt3;

	/**
	 * An {@code EditText} reference.
	 */
	@NonNull
	public final EditText passwordEt4;

	/**
	 * A {@code TextView} reference.
	 */
	@NonNull
	public final TextView title;

	// Private so that instances come only from bind(), which has already checked every view for
	// null; the constructor itself checks nothing.
	private ActivitySupervisionPasswordBinding(
			@NonNull final CoordinatorLayout rootView,
			@NonNull final ImageView back,
			@NonNull final TextView button,
			@NonNull final TextView content,
			@NonNull final TextView forgetPassword,
			@NonNull final EditText passwordEt1,
			@NonNull final EditText passwordEt2,
			@NonNull final EditText passwordEt3,
			@NonNull final EditText passwordEt4,
			@NonNull final TextView title
	) {
		this.rootView = rootView;
		this.back = back;
		this.button = button;
		this.content = content;
		this.forgetPassword = forgetPassword;
		this.passwordEt1 = passwordEt1;
		this.passwordEt2 = passwordEt2;
		this.passwordEt3 = passwordEt3;
		this.passwordEt4 = passwordEt4;
		this.title = title;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates a new {@code ActivitySupervisionPasswordBinding} from a layout inflater.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @return The new {@code ActivitySupervisionPasswordBinding}.
	 *
	 * @see #inflate(LayoutInflater, ViewGroup, boolean)
	 */
	@android.annotation.SuppressLint("InflateParams")
	@NonNull
	public static ActivitySupervisionPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new {@code ActivitySupervisionPasswordBinding} from a layout inflater, and optionally binds it to a parent {@code ViewGroup}.
	 *
	 * @param inflater The layout inflater used to inflate the binding.
	 * @param parent The parent to bind the inflated view to. May be {@code null}.
	 * @param attachToParent Determines whether the inflated view will be bound into {@code parent} or returned as a floating view.
	 * @return The new {@code ActivitySupervisionPasswordBinding}.
	 *
	 * @see #inflate(LayoutInflater)
	 */
	@NonNull
	public static ActivitySupervisionPasswordBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent,
			final boolean attachToParent
	) {
		// Inflation always passes false for attaching, so the layout params come from parent while
		// adding stays under the attachToParent flag below.
		final View root = inflater.inflate(R.layout.activity_supervision_password, parent, false);
		if (attachToParent) {
			// parent is @Nullable, yet passing true with a null parent fails here with a
			// NullPointerException before any binding is made.
			parent.addView(root);
		}
		// Binding runs after the root is added, so a missing view throws only after the root is
		// already inside parent.
		return bind(root);
	}

	/**
	 * Binds a new {@code ActivitySupervisionPasswordBinding} to an existing view hierarchy.
	 *
	 * @param rootView The root view of the inflated hierarchy.
	 * @return The new {@code ActivitySupervisionPasswordBinding}.
	 */
	@NonNull
	public static ActivitySupervisionPasswordBinding bind(@NonNull final View rootView) {
		int id;
		// The labeled block acts as a goto: any missing view breaks out, and id then holds the
		// first ID that was not found.
		missingId: {
			// Lookups run in field order, so when several views are missing the error names the
			// first one in this sequence.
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

			id = R.id.content;
			final TextView content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			id = R.id.forgetPassword;
			final TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
			if (forgetPassword == null) {
				break missingId;
			}

			// The four password fields are separate views, and all four must be present; losing
			// any one fails the whole binding.
			id = R.id.password_et1;
			final EditText passwordEt1 = ViewBindings.findChildViewById(rootView, id);
			if (passwordEt1 == null) {
				break missingId;
			}

			id = R.id.password_et2;
			final EditText passwordEt2 = ViewBindings.findChildViewById(rootView, id);
			if (passwordEt2 == null) {
				break missingId;
			}

			id = R.id.password_et3;
			final EditText passwordEt3 = ViewBindings.findChildViewById(rootView, id);
			if (passwordEt3 == null) {
				break missingId;
			}

			id = R.id.password_et4;
			final EditText passwordEt4 = ViewBindings.findChildViewById(rootView, id);
			if (passwordEt4 == null) {
				break missingId;
			}

			id = R.id.title;
			final TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// The cast assumes the layout root is a CoordinatorLayout; a different root type
			// throws ClassCastException here, not the missing-view error.
			return new ActivitySupervisionPasswordBinding((CoordinatorLayout) rootView, back, button, content, forgetPassword, passwordEt1, passwordEt2, passwordEt3, passwordEt4, title);
		}
		// Only reached through a break, so id is always assigned by this point; getResourceName
		// gives the package:type/name form used in the message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
