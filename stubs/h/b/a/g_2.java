// Stand-in for MaterialDialogs 0.9's MaterialDialog (com.afollestad.materialdialogs.MaterialDialog, obfuscated h.b.a.g_2).
package h.b.a;

/**
 * A dialog; only its button callback {@link f_2} is used.
 */
public class g_2 {

    /** SingleButtonCallback: a(dialog, action) is told of a button press. */
    public interface f_2 {
        void a(g_2 dialog, b action);
    }
}
