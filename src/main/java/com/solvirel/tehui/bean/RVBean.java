/*
 * Holds one grid item as four final strings that data binding reads through the getters, and
 * offers a static Glide loader for the row image. Equality is value-based over all four fields,
 * with nulls included, and hashCode uses the same four fields, so the two stay consistent.
 */
package com.solvirel.tehui.bean;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Objects;

/**
 * One product or offer in the grids: its image url, text, price and platform, each kept as
 * written. Two beans with the same four values are equal.
 */
public class RVBean {
    private final String url;
    private final String text;
    private final String price;
    private final String platform;

    public RVBean(String url, String text, String price, String platform) {
        this.url = url;
        this.text = text;
        this.price = price;
        this.platform = platform;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    public String getPrice() {
        return price;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * The row bindings' image loader: Glide fetches the url into the view, and a failed fetch
     * leaves the view as it is.
     */
    public static void loadImg(ImageView imageView, String url) {
        // A new load into the same view replaces that view's earlier request, so a reused row does
        // not end up showing an older image.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so null returns false here, and subclasses can still
        // match.
        if (!(o instanceof RVBean)) {
            return false;
        }
        RVBean other = (RVBean) o;
        return Objects.equals(url, other.url) && Objects.equals(text, other.text)
            && Objects.equals(price, other.price) && Objects.equals(platform, other.platform);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal beans hash alike.
        return Objects.hash(url, text, price, platform);
    }
}
