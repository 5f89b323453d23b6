package app.image;

import android.content.Context;
import android.net.Uri;

import h.f.a.i_2;
import h.f.a.j_2;
import h.f.a.p.l_2;
import h.f.a.p.q_2;
import h.f.a.s.g_2;

import java.io.File;

/**
 * This is the {@link j_2} used by the application code locally.
 *
 */
public class ImageRequestManager extends j_2 {
  public ImageRequestManager(
      h.f.a.c glide,
      l_2 lifecycle,
      q_2 treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public i_2 d(
      Class resourceClass) {

    // Every builder this manager creates is an ArtworkRequestBuilder, which makes the casts in the
    // methods below hold.
    return new ArtworkRequestBuilder<>(d, this, resourceClass, e);
  }

  @Override
  @SuppressWarnings("unchecked")
  public i_2 e() {
    return (ArtworkRequestBuilder) super.e();
  }

  @Override
  @SuppressWarnings("unchecked")
  public i_2 g() {
    return (ArtworkRequestBuilder) super.g();
  }

  @Override
  @SuppressWarnings("unchecked")
  public i_2 m(  Uri bitmap) {
    return (ArtworkRequestBuilder) g().S(bitmap);
  }

  @Override
  @SuppressWarnings("unchecked")
  public i_2 n(File bitmap) {
    return (ArtworkRequestBuilder) g().T(bitmap);
  }

  @Override
  @SuppressWarnings("unchecked")
  public i_2 o(  Object bitmap) {
    // W is only declared on ArtworkRequestBuilder, so the cast is needed before the call.
    return (ArtworkRequestBuilder) ((ArtworkRequestBuilder) g()).W(bitmap);
  }

  @Override
  @SuppressWarnings("unchecked")
  public i_2 p(  String bitmap) {
    return (ArtworkRequestBuilder) g().V(bitmap);
  }

  /**
   * Options are always stored as ImageRequestOptions; any other type is first copied into a new
   * instance.
   */
  @Override
  public void s(g_2 requestOptions) {
    if (requestOptions instanceof ImageRequestOptions) {
      super.s(requestOptions);
    } else if (requestOptions instanceof g_2) {
      super.s(new ImageRequestOptions().applyOptions(requestOptions));
    } else {
      super.s(new ImageRequestOptions().applyOptions(requestOptions));
    }
  }
}
