package f.z;

import f.s.j_2;

/**
 * Owner of a saved-state registry; it must also expose a lifecycle.
 */
public interface c extends j_2 {
    /**
     * Returns the registry that holds this owner's saved state.
     */
    a r();
}
