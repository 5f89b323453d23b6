package app.ui.dialog;

import androidx.lifecycle.ViewModel;

/**
 * Has no members of its own; all behaviour comes from ViewModel.
 */
public class DialogBackCallback extends ViewModel {
}
