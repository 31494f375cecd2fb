/*
 * Loads an image URL into an ImageView through Glide. The request uses high priority, a loading
 * drawable as both placeholder and null-URL fallback, and a failure drawable. It keeps memory
 * caching on and disk-caches all data. One shared instance is reachable through Holder.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import app.imagepicker.DrawableRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

public final class ImageLoader {

    /**
     * Only checked for null; every load builds its own RequestOptions instead.
     */
    public RequestOptions options = new RequestOptions();

    public static final class Holder {
        /**
         * Created when Holder is first accessed, through the class-initialization holder idiom.
         */
        public static final ImageLoader INSTANCE = new ImageLoader();
    }

    public final void loadImage(String imgUrl, ImageView imageView) {
        Objects.requireNonNull(options);
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(imgUrl);
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        BaseRequestOptions prioritized = (RequestOptions) requestOptions.priority(Priority.HIGH);
        int loadingRes = DrawableRes.ic_picture_loading;
        // The options object is mutated in place, so the original reference is applied below.
        ((RequestOptions) ((RequestOptions) prioritized.placeholder(loadingRes)).fallback(loadingRes)
                .error(DrawableRes.ic_picture_loadfailed).skipMemoryCache(false))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The request starts from the image view's context and replaces any load already targeting
        // that view.
        requestBuilder.apply(requestOptions).into(imageView);
    }
}
