/*
 * Static helpers that put prices and remote images into views. Prices go through the app's shared
 * currency formatter, and images are fetched with Glide. Every image loader returns quietly when
 * the URL is empty. The scaled loader picks a scale type from the bitmap's shape, and the blurred
 * loaders hand the bitmap to Palette with a callback object. tintButton colors a button by whether
 * its id matches the given one.
 */
package app.common;

import app.imaging.util.ApiRequest;
import app.ui.viewmodel.CallbackAdapter;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import app.util.StringUtils;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatec.marketplace.App;
import com.welsatec.marketplace.R;

import java.math.BigDecimal;

public final class ImageBindings {
    /**
     * Any non-null hasSymbol, true or false, selects formatAmount, which prints the price in its
     * own currency. Only null goes through format, which may convert to the user's display
     * currency. A null price or code leaves the text as it was.
     */
    public static void setPrice(TextView view, BigDecimal price, String currencyCode, Boolean hasSymbol) {
        if (price == null || currencyCode == null) {
            return;
        }
        view.setText(
                hasSymbol != null
                        ? App.currencyManager.formatAmount(price, currencyCode)
                        : App.currencyManager.format(price, currencyCode)
        );

    }

    public static void setPrice(TextView view, Double price, String currencyCode, Boolean hasSymbol) {
        if (price == null || currencyCode == null) {
            return;
        }
        // new BigDecimal(double) keeps the double's exact binary value (0.1 becomes
        // 0.1000000000000000055...). formatAmount then rounds it to at most two fraction digits.
        setPrice(view, new BigDecimal(price), currencyCode, hasSymbol);
    }

    public static void loadImage(final ImageView view, String url) {
        if (StringUtils.isEmpty(url))
            return;
        // Center-crops the image to fill the view and shows it without Glide's transition
        // animation.
        BaseRequestOptions request = Glide.with(view.getContext()).load(url);
        DownsampleStrategy options = DownsampleStrategy.DEFAULT;
        RequestBuilder transformed = (RequestBuilder) request.transform(new CenterCrop());
        ((RequestBuilder) transformed.dontAnimate()).into(view);
    }

    /**
     * Loads without any transformation, so the ImageView's own scale type decides the fit.
     */
    public static void loadImageDirect(final ImageView view, String url) {
        if (StringUtils.isEmpty(url))
            return;
        ((RequestBuilder) Glide.with(view.getContext()).load(url).dontAnimate()).into(view);
    }

    /**
     * Same request as loadImage: center-crop, no animation.
     */
    public static void loadCropped(final ImageView view, String url) {
        if (StringUtils.isEmpty(url))
            return;
        BaseRequestOptions request = Glide.with(view.getContext()).load(url);
        DownsampleStrategy options = DownsampleStrategy.DEFAULT;
        RequestBuilder transformed = (RequestBuilder) request.transform(new CenterCrop());
        ((RequestBuilder) transformed.dontAnimate()).into(view);
    }

    public static void loadScaled(final ImageView view, String url) {
        if (StringUtils.isEmpty(url))
            return;
        RequestBuilder<Bitmap> asBitmap = Glide.with(view.getContext()).asBitmap();
        asBitmap.load(url);
        asBitmap.into(new CustomViewTarget<ImageView, Bitmap>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                // Shows the placeholder Glide supplies when it clears the request, for example
                // when the view is reused.
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(Bitmap o, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) o;
                float width = (float) view.getWidth();
                float height = (float) view.getHeight();
                float containerProportion = width / height;
                float imageProportion = (float) bitmap.getWidth() / (float) bitmap.getHeight();
                // Center-crop is chosen when the image's width-to-height ratio is at most 0.5625
                // or below the view's ratio; otherwise the whole image is fitted. For example, a
                // 1000x500 image (2.0) in a 400x400 view (1.0) is fitted, while a 500x1000 image
                // (0.5) is cropped. Before layout, a zero height makes the view ratio Infinity,
                // which picks crop. With zero width too it becomes NaN, where only the first test
                // can pick crop.
                if (imageProportion <= 0.5625f || imageProportion < containerProportion) {
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                view.setImageBitmap(bitmap);
            }
        });
    }

    public static void loadBlurred(final View view, String url) {
        if (StringUtils.isEmpty(url))
            return;
        RequestBuilder<Bitmap> asBitmap = Glide.with(view.getContext()).asBitmap();
        asBitmap.load(url);
        asBitmap.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap o, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) o;
                Palette.Builder blurProcessor = new Palette.Builder(bitmap);
                // Palette's generate runs asynchronously and passes the result to an ApiRequest
                // built from the target view and 25. loadBlurredSmall differs only in using
                // CallbackAdapter and 6.
                blurProcessor.generate(new ApiRequest(view, 25));
            }

            @Override
            public void onLoadCleared(Drawable drawable) {
            }
        });
    }

    public static void loadBlurredSmall(final View view, String url) {
        if (StringUtils.isEmpty(url))
            return;
        RequestBuilder<Bitmap> asBitmap = Glide.with(view.getContext()).asBitmap();
        asBitmap.load(url);
        asBitmap.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap o, Transition<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) o;
                Palette.Builder blurProcessor = new Palette.Builder(bitmap);
                // Same flow as loadBlurred, with a different callback class and number.
                blurProcessor.generate(new CallbackAdapter(view, 6));
            }

            @Override
            public void onLoadCleared(Drawable drawable) {
            }
        });
    }

    public static void tintButton(ImageButton button, int id) {
        // The button whose id matches turns white, or black when App.darkIcons is set, and any
        // other button turns gray. SRC_ATOP draws the color only over the icon's opaque pixels,
        // replacing their color.
        button.setColorFilter(ContextCompat.getColor(
                !App.darkIcons
                        ? button.getContext()
                        : button.getContext(),
                !App.darkIcons
                        ? (button.getId() == id ? android.R.color.white : R.color.colorGray)
                        : (button.getId() == id ? android.R.color.black : R.color.colorGray)
        ), PorterDuff.Mode.SRC_ATOP);
    }
}
