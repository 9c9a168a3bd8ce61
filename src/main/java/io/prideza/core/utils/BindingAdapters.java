/*
 * Data binding adapters that apply XML attribute values to views: visibility flags, colours parsed
 * from strings, HTML text and images loaded through Picasso. Every adapter is static, so the
 * binding framework calls it directly and the INSTANCE singleton holds no state. Most colour
 * adapters parse the string as given, retry it with a leading '#', and fall back to white. They
 * then apply the result to the view or to its background drawable. The Picasso image adapters show
 * a colour resource as the placeholder and size the image to the view with fit().
 */
package io.prideza.core.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.BindingAdapter;

import jp.wasabeef.picasso.transformations.CropTransformation;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.prideza.R;

import kotlin.text.Regex;

public final class BindingAdapters {
    public static final BindingAdapters INSTANCE = new BindingAdapters();

    private BindingAdapters() {
    }

    @BindingAdapter(value = {"isGone"})
    public static final void bindIsGone(View view, boolean isGone) {
        // GONE frees the view's layout space, while bindIsInvisible uses INVISIBLE, which keeps
        // it.
        view.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter(value = {"isInvis"})
    public static final void bindIsInvisible(View view, boolean isInvisible) {
        view.setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);
    }

    @BindingAdapter(value = {"bgColor"})
    public static final void changeBgColor(View view, String bg) {
        int parseColor;
        // Parses bg as given, e.g. "#FF0000". A bare "FF0000" throws and is retried as "#FF0000".
        // Anything still unparseable ends as white, including null, which becomes "#null".
        try {
            parseColor = Color.parseColor(bg);
        } catch (Exception e) {
            try {
                parseColor = Color.parseColor('#' + bg);
            } catch (Exception e2) {
                parseColor = Color.parseColor("#FFFFFF");
            }
        }
        // Recolours the existing background drawable in place rather than replacing it, so its
        // shape stays. A null background, or any other drawable type, is left unchanged.
        Drawable background = view.getBackground();
        if (background instanceof ShapeDrawable) {
            Paint paint = ((ShapeDrawable) background).getPaint();
            paint.setColor(parseColor);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(parseColor);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(parseColor);
        }
    }

    @BindingAdapter(value = {"imageUrl"})
    public static final void imageUrl(ImageView imgView, String url) {
        // A null url loads nothing and leaves whatever the view already shows.
        if (url != null) {
            RequestCreator load = Picasso.get().load(url).placeholder(R.color.colorAthensGray);
            // fit() resizes the decoded image to the view's measured bounds, waiting for layout if
            // needed. centerCrop then fills those bounds and crops the overflow.
            load.fit();
            load.centerCrop().into(imgView, null);
        }
    }

    @BindingAdapter(value = {"imageUrlCenterInside"})
    public static final void imageUrlCenterInside(ImageView imgView, String url) {
        if (url != null) {
            Picasso picasso = Picasso.get();
            RequestCreator load = picasso.load(url).placeholder(R.color.colorAthensGray);
            load.fit();
            // centerInside keeps the whole image visible inside the bounds instead of cropping it.
            load.centerInside().into(imgView, null);
        }
    }

    @BindingAdapter(value = {"imageUrlWP", "bgColorWP"})
    public static final void imageUrlWithPlaceHolder(ImageView imgView, String url, String bgColor) {
        int parseColor;
        // Unlike bgColor, there is no '#' retry here: only a string Color.parseColor accepts as
        // given is used, and anything else gives white.
        try {
            parseColor = Color.parseColor(bgColor);
        } catch (Exception e) {
            parseColor = Color.parseColor("#FFFFFF");
        }
        CharSequence charSequence = url;
        // A null or empty url clears the image and shows the plain colour instead.
        if (charSequence == null || charSequence.length() == 0) {
            imgView.setImageDrawable(null);
            imgView.setBackgroundColor(parseColor);
            return;
        }
        RequestCreator load = Picasso.get().load(url).placeholder(R.color.colorAthensGray);
        load.fit();
        // Copied to a final local so the anonymous callback can capture it.
        final int color = parseColor;
        // The callback does nothing on success and sets the parsed colour as the background on
        // failure.
        load.centerCrop().into(imgView, new Callback() {
            @Override
            public final void onSuccess() {
            }

            @Override
            public final void onError(Exception exception) {
                imgView.setBackgroundColor(color);
            }
        });
    }

    @BindingAdapter(value = {"android:loadImage"})
    public static final void loadImage(ImageView imgView, int resId) {
        // Loads a drawable resource id through Picasso, with white as the placeholder, scaled to
        // fit inside the view.
        RequestCreator load = Picasso.get().load(resId).placeholder(R.color.white);
        load.fit();
        load.centerInside().into(imgView, null);
    }

    @BindingAdapter(value = {"renderHtml"})
    public static final void renderHtml(TextView textView, String html) {
        // A null html leaves the current text untouched.
        if (html != null) {
            // Strip media tags (img, video, embed, iframe) before rendering
            Regex regex = new Regex("(<(/)img>)|(<img.+?>)|(<(/)video>)|(<video.+?>)|(<(/)embed>)|(<embed.+?>|(<(/)iframe>)|(<iframe.+?>))");
            CharSequence charSequence = html;
            String replacement = "";
            // API 24 and above use the fromHtml overload that takes flags. Older versions fall
            // back to the single-argument form, which is deprecated on newer APIs.
            if (Build.VERSION.SDK_INT >= 24) {
                textView.setText(Html.fromHtml(regex.replace(charSequence, replacement), 63));
                return;
            }
            Object fromHtml = Html.fromHtml(regex.replace(charSequence, replacement));
            textView.setText((CharSequence) fromHtml);
        }
    }

    @BindingAdapter(value = {"cardBgColor"})
    public static final void setBackgroundColor(CardView view, String color) {
        int parseColor;
        int parseColor2;
        // Same three-step parse as bgColor. parseColor holds the fallback result before it is
        // copied into parseColor2.
        try {
            parseColor2 = Color.parseColor(color);
        } catch (Exception e) {
            try {
                parseColor = Color.parseColor('#' + color);
            } catch (Exception e2) {
                parseColor = Color.parseColor("#FFFFFF");
            }
            parseColor2 = parseColor;
        }
        view.setCardBackgroundColor(parseColor2);
    }

    @BindingAdapter(value = {"imageUrlBg", "imageBgColor"})
    public static final void setDrawableBgColor(ImageView imgView, String url, String bgColor) {
        int parseColor;
        try {
            parseColor = Color.parseColor(bgColor);
        } catch (Exception e) {
            try {
                parseColor = Color.parseColor('#' + bgColor);
            } catch (Exception e2) {
                parseColor = Color.parseColor("#FFFFFF");
            }
        }
        // The background is tinted first, even when the url is empty, so the colour shows whether
        // or not an image follows.
        Drawable background = imgView.getBackground();
        if (background instanceof ShapeDrawable) {
            Paint paint = ((ShapeDrawable) background).getPaint();
            paint.setColor(parseColor);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(parseColor);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(parseColor);
        }
        CharSequence charSequence = url;
        if (!(charSequence == null || charSequence.length() == 0)) {
            // CropTransformation runs before fit and centerCrop, anchoring its crop at the
            // horizontal centre and the top. A load failure is only logged through Constants.
            RequestCreator transform = Picasso.get().load(url).placeholder(R.color.colorAthensGray).transform(new CropTransformation(1f, 1f, CropTransformation.GravityHorizontal.CENTER, CropTransformation.GravityVertical.TOP));
            transform.fit();
            transform.centerCrop().into(imgView, new Callback() {
                @Override
                public final void onSuccess() {
                }

                @Override
                public final void onError(Exception exception) {
                    Constants.INSTANCE.log("Failure to load img");
                }
            });
        }
    }

    @BindingAdapter(value = {"textHexColor"})
    public static final void setFontColor(TextView textView, String color) {
        int parseColor;
        // Same three-step parse, so an unparseable colour gives white text.
        try {
            parseColor = Color.parseColor(color);
        } catch (Exception e) {
            try {
                parseColor = Color.parseColor('#' + color);
            } catch (Exception e2) {
                parseColor = Color.parseColor("#FFFFFF");
            }
        }
        textView.setTextColor(parseColor);
    }

    @BindingAdapter(value = {"android:src"})
    public static final void setImageViewResource(ImageView imageView, int resId) {
        // Sets the drawable resource directly, without Picasso, when android:src is bound to an
        // int.
        imageView.setImageResource(resId);
    }
}
