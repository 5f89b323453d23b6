package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Like {@link androidx.fragment.app.DialogFragment}, but its view is shown in a container that is
 * added to the content view of the hosting activity.
 */
public class PersistentDialogFragment extends Fragment {
	private static final String SHOWS_DIALOG_KEY = "android:showsDialog";
	private static final String BACKSTACK_ID_KEY = "android:backStackId";
	
	public boolean containerAttached;
	
	public boolean showsDialog;
	public boolean cancelable;
	
	public ViewGroup container;
	
	public int backStackId;
	public boolean creatingContainer;
	public boolean dismissing;
	public boolean shownAgain;
	public boolean containerDismissed;
	
	public PersistentDialogFragment() {
		super();
		
		this.showsDialog = true;
		this.cancelable = true;
		this.backStackId = -1;
		this.containerAttached = false;
	}
	
	public ViewGroup createContainer() {
		// The container fills android.R.id.content and is added last, so it is drawn above the
		// activity's existing content.
		ViewGroup windowContentView = this.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
		
		FrameLayout container = new FrameLayout(windowContentView.getContext());
		container.setLayoutParams(new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT
		));
		
		windowContentView.addView(container);
		return container;
	}
	
	/**
	 * Creates the container when shown as a dialog; the flag guards
	 * against re-entry while the container is being created.
	 *
	 * @param savedInstanceState The {@link Bundle} passed in, maybe {@code null}
	 * @return The fragment's layout inflater
	 */
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The flag stops a nested call from creating and adding a second container to the content
		// view.
		if (this.showsDialog && !this.creatingContainer) {
			try {
				this.creatingContainer = true;
				
				this.container = createContainer();
			} finally {
				this.creatingContainer = false;
			}
		}
		return inflater;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
		if (!shownAgain) {
			dismissing = false;
		}
	}
	
	/**
	 * Adds the fragment's view to the container.
	 *
	 * @param savedInstanceState The {@link Bundle} passed in, maybe {@code null}
	 * @throws IllegalStateException The fragment's view already has a parent
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if (!this.showsDialog) return;
		
		View view = this.getView();
		if (this.container != null) {
			if (view != null) {
				// A view that already has a parent cannot be added to another ViewGroup, so this
				// fails early with a clearer message.
				if (view.getParent() != null) {
					throw new IllegalStateException(
						"PersistentDialogFragment can not be attached to a container view");
				}
				this.container.addView(view);
			}
			
			// No matter if we have added a view now or not.
			this.containerAttached = true;
		}
	}
	
	/**
	 * Apply back stack controlling here.
	 *
	 * @param state The {@link Bundle} desired, it maybe {@code null}
	 */
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		
		if (state != null) {
			Bundle bundle = state;
			this.cancelable =
				bundle.getBoolean("android:cancelable", true);
			this.showsDialog =
				bundle.getBoolean(SHOWS_DIALOG_KEY, this.showsDialog);
			this.backStackId =
				bundle.getInt(BACKSTACK_ID_KEY, -1);
		}
		
		// Use back stack controlling
		requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			/**
			 * If cancelable: when this fragment is the one the fragment
			 * manager holds as its primary navigation fragment, the activity is finished;
			 * otherwise this dialog is dismissed.
			 */
			@Override
			public void handleOnBackPressed() {
				if (cancelable) {
					Fragment top =
						PersistentDialogFragment.this.getParentFragmentManager().getPrimaryNavigationFragment();
					if (top == PersistentDialogFragment.this) {
						// Dismiss the wrapper container (Activity)
						PersistentDialogFragment.this.requireActivity().finish();
					} else {
						// Dismiss the current Fragment
						dismissDialog(/* allowStateLoss= */ false);
					}
				}
			}
		});
	}
	
	public final void dismissDialog(boolean allowStateLoss) {
		if (dismissing) return;
		// The flag makes a repeated call a no-op, so the container is removed and the back stack
		// popped at most once.
		dismissing = true;
		shownAgain = false;
		
		final ViewGroup container = this.container;
		if (container != null) {
			ViewParent parent = container.getParent();
			
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(container);
			}
		}
		containerDismissed = true;
		
		
		// A non-negative id means the fragment was shown through a back stack entry, so popping
		// that entry removes it; the id is reset to -1 so it is never popped twice.
		if (backStackId >= 0) {
			this.getParentFragmentManager().popBackStack(this.backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			backStackId = -1;
		} else {
			FragmentTransaction fragmentTransaction =
				this.getParentFragmentManager().beginTransaction();
			fragmentTransaction.remove(PersistentDialogFragment.this);
			
			// When state loss is allowed the removal is committed through commitAllowingStateLoss(), which can run after
			// the host saved its state; otherwise commit() is used.
			if (allowStateLoss) {
				fragmentTransaction.commitAllowingStateLoss();
			} else {
				fragmentTransaction.commit();
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		if (container != null) {
			containerDismissed = false;
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Detach the container here.
		if (container != null) {
			containerDismissed = true;
			
			containerAttached = false;
			
			ViewParent parent = container.getParent();
			
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(container);
			}
			
			// Both flags were just set above (attached false, dismissed true), so neither branch
			// can call dismissDialog here.
			if (containerAttached && !containerDismissed) {
				dismissDialog(true);
			}
			if (!dismissing && !containerDismissed) {
				dismissDialog(true);
			}
			
			// Dropping the reference lets onGetLayoutInflater create a fresh container the next time the view is
			// created.
			container = null;
		}
	}
	
	/**
	 * Marks the dialog as dismissing unless it is being shown again.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		
		if (!shownAgain && !dismissing) {
			dismissing = true;
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Only non-default values are written; onCreate falls back to true, true and -1 for absent keys.
		boolean cancelable = this.cancelable;
		if (!cancelable) {
			outState.putBoolean("android:cancelable", cancelable);
		}
		boolean showsDialog = this.showsDialog;
		if (!showsDialog) {
			outState.putBoolean(SHOWS_DIALOG_KEY, showsDialog);
		}
		
		int backStackId = this.backStackId;
		if (backStackId != -1) {
			outState.putInt(BACKSTACK_ID_KEY, backStackId);
		}
	}
}
