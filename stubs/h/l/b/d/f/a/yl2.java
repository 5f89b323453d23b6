// Stand-in for Google Mobile Ads' internal IAdLoaderBuilder and the IAdLoader it builds (obfuscated h.l.b.d.f.a.yl2).
package h.l.b.d.f.a;

import android.os.RemoteException;

import h.l.b.d.a.n_2;

/**
 * The native ad loader builder, which here is also the loader it builds: o7 sets the ad listener,
 * x2 the options, z4 the event listener, L6 builds and T4 loads. No ad loads: T4 ends in the
 * event listener's failure callback.
 */
public class yl2 {
    public r5 adLoadedListener;
    public gk2 listener;

    public void o7(r5 adLoadedListener) throws RemoteException {
        this.adLoadedListener = adLoadedListener;
    }

    public void x2(z2 options) throws RemoteException {
    }

    public void z4(gk2 listener) throws RemoteException {
        this.listener = listener;
    }

    public yl2 L6() throws RemoteException {
        return this;
    }

    public void T4(vn2 request) throws RemoteException {
        n_2.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a.r(n_2.noFill());
                }
            }
        });
    }
}
