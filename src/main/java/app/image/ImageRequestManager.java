/*
 * A Glide RequestManager whose as() returns ArtworkRequestBuilder, so every bitmap, drawable or
 * load request it makes uses that builder. The load overloads all start from asDrawable, and
 * setRequestOptions stores every options object it is given as ImageRequestOptions.
 */
package app.image;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * This is the {@link RequestManager} used by the application code locally.
 *
 */
public class ImageRequestManager extends RequestManager {
  public ImageRequestManager(
      Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public RequestBuilder as(
      Class resourceClass) {

    // Every builder this manager creates is an ArtworkRequestBuilder, including those the methods
    // below return.
    return new ArtworkRequestBuilder<>(glide, this, resourceClass, context);
  }

  /**
   * Delegates to the parent, which goes through as() above and so still yields an
   * ArtworkRequestBuilder.
   */
  @Override
  @SuppressWarnings("unchecked")
  public RequestBuilder asBitmap() {
    return super.asBitmap();
  }

  @Override
  @SuppressWarnings("unchecked")
  public RequestBuilder asDrawable() {
    return super.asDrawable();
  }

  /**
   * Each load overload starts from asDrawable, so a plain load yields a Drawable request; callers
   * who want a Bitmap must call asBitmap first.
   */
  @Override
  @SuppressWarnings("unchecked")
  public RequestBuilder load(  Uri uri) {
    return asDrawable().load(uri);
  }

  @Override
  @SuppressWarnings("unchecked")
  public RequestBuilder load(File file) {
    return asDrawable().load(file);
  }

  @Override
  @SuppressWarnings("unchecked")
  public RequestBuilder load(  Object model) {
    return asDrawable().load(model);
  }

  @Override
  @SuppressWarnings("unchecked")
  public RequestBuilder load(  String string) {
    return asDrawable().load(string);
  }

  /**
   * Options that are already ImageRequestOptions are stored as given. Anything else, including
   * plain RequestOptions, is copied onto a new ImageRequestOptions, so the manager's default
   * options keep the local type.
   */
  @Override
  public void setRequestOptions(RequestOptions requestOptions) {
    if (requestOptions instanceof ImageRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else if (requestOptions instanceof RequestOptions) {
      super.setRequestOptions(new ImageRequestOptions().applyOptions(requestOptions));
    } else {
      super.setRequestOptions(new ImageRequestOptions().applyOptions(requestOptions));
    }
  }
}
