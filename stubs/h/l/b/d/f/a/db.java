// Stand-in for Google Mobile Ads' internal mediation adapter creator (obfuscated h.l.b.d.f.a.db).
package h.l.b.d.f.a;

/**
 * The mediation adapter creator handed to {@link fl2}.
 */
public class db {
}
