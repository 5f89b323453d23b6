// Stand-in for the VPN SDK's Callback<T> (com.anchorfree.vpnsdk.callbacks.Callback, obfuscated h.c.j.m.a).
package h.c.j.m;

import h.c.j.o.n_2;

/**
 * Result of a VPN SDK call: b(result) on success, a(error) on failure.
 */
public interface a {
    void b(Object result);

    void a(n_2 error);
}
