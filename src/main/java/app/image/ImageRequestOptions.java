package app.image;

import h.f.a.o.m_2;
import h.f.a.o.n_2;
import h.f.a.o.s;
import h.f.a.o.u.k_2;
import h.f.a.o.w.c.l_2;
import h.f.a.s.g_2;

/**
 * Request options used by {@link ImageRequestManager}; every override returns this type.
 */
@SuppressWarnings("unused")
public final class ImageRequestOptions extends g_2 implements Cloneable {

    /**
     * Each override calls the parent version and casts the result to this type, so chained calls
     * keep returning these options.
     */
    @Override
    public h.f.a.s.a A(
            m_2 transformation) {
        return (ImageRequestOptions) super.A(transformation);
    }

    @Override
    public h.f.a.s.a B(boolean isCacheable) {
        return (ImageRequestOptions) super.B(isCacheable);
    }

    @Override
    public h.f.a.s.a C(
            s downsampleStrategy) {
        // Goes to D with true instead of calling super.C.
        return (ImageRequestOptions) D(downsampleStrategy, true);
    }

    @Override
    public h.f.a.s.a G(boolean logRequestOrigins) {
        return (ImageRequestOptions) super.G(logRequestOrigins);
    }

    @Override
    public h.f.a.s.a a(h.f.a.s.a options) {
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    public h.f.a.s.a b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public Object clone() {
        // Object.clone is routed through g_5, so both clone paths give this type.
        return (ImageRequestOptions) super.g_5();
    }

    @Override
    public h.f.a.s.a g_5() {
        return (ImageRequestOptions) super.g_5();
    }

    @Override
    public h.f.a.s.a h(
            Class resourceClass) {
        return (ImageRequestOptions) super.h(resourceClass);
    }

    @Override
    public h.f.a.s.a i(
            k_2 diskCacheStrategy) {
        return (ImageRequestOptions) super.i(diskCacheStrategy);
    }

    @Override
    public h.f.a.s.a j(
            l_2 pooledResourceClass) {
        return (ImageRequestOptions) super.j(pooledResourceClass);
    }

    @Override
    public h.f.a.s.a k(int errorId) {
        return (ImageRequestOptions) super.k(errorId);
    }

    /**
     * Sets the field w directly and returns this, without calling the parent version.
     */
    @Override
    public h.f.a.s.a m() {
        w = true;
        return this;
    }

    @Override
    public h.f.a.s.a o() {
        return (ImageRequestOptions) super.o();
    }

    @Override
    public h.f.a.s.a p() {
        return (ImageRequestOptions) super.p();
    }

    @Override
    public h.f.a.s.a q() {
        return (ImageRequestOptions) super.q();
    }

    @Override
    public h.f.a.s.a t(
            int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.t(overrideWidth, overrideHeight);
    }

    @Override
    public h.f.a.s.a v(int placeholderId) {
        return (ImageRequestOptions) super.v(placeholderId);
    }

    @Override
    public h.f.a.s.a w(
            h.f.a.g_2 priority) {
        return (ImageRequestOptions) super.w(priority);
    }

    @Override
    public h.f.a.s.a y(
            n_2 option, Object option1) {
        return (ImageRequestOptions) super.y(option, option1);
    }

    /**
     * Copies the given options into this instance; the request manager uses this to wrap options
     * of any other type.
     */
    public ImageRequestOptions applyOptions(h.f.a.s.a<?> options) {
        return (ImageRequestOptions) super.a(options);
    }
}
