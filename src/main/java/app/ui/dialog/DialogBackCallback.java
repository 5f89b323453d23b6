package app.ui.dialog;

import f.s.w;

/**
 * Has no members of its own; all behaviour comes from w.
 */
public class DialogBackCallback extends w {
}
