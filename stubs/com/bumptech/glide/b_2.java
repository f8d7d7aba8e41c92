package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's request API under its obfuscated names, each member handing on to the real one:
 * b(context).e(host) is Glide.with(host) (e(view) too); on the manager m, n, o and I load a Uri,
 * a resource id, a string and any model, d() asks for a bitmap; on the builder a is apply, K
 * thumbnail, L transition, H listener and F into.
 */
public final class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /** Glide for the context (the host is given to e). */
    public static b_2 b(Context context) {
        return new b_2(context);
    }

    public Manager e(Activity activity) {
        return new Manager(Glide.with(activity));
    }

    public Manager e(Fragment fragment) {
        return new Manager(Glide.with(fragment));
    }

    public Manager e(Context host) {
        return new Manager(Glide.with(host));
    }

    public static Manager e(View view) {
        return new Manager(Glide.with(view));
    }

    /** A RequestManager. */
    public static final class Manager {
        public final RequestManager manager;

        public Manager(RequestManager manager) {
            this.manager = manager;
        }

        /** as(type): a request for that resource type. */
        public Builder a(Class<?> type) {
            return new Builder(manager.as(type));
        }

        public Builder m(Uri uri) {
            return new Builder(manager.load(uri));
        }

        public Builder n(Integer resourceId) {
            return new Builder(manager.load(resourceId));
        }

        public Builder o(String model) {
            return new Builder(manager.load(model));
        }

        public Builder I(Object model) {
            return new Builder(manager.load(model));
        }

        /** asBitmap(): the model is given next, to I. */
        public Builder d() {
            return new Builder(manager.asBitmap());
        }
    }

    /** A RequestBuilder. */
    public static final class Builder {
        public RequestBuilder builder;

        public Builder(RequestBuilder builder) {
            this.builder = builder;
        }

        public Builder I(Object model) {
            builder = builder.load(model);
            return this;
        }

        /** load(drawable). */
        public Builder J(android.graphics.drawable.Drawable drawable) {
            builder = builder.load(drawable);
            return this;
        }

        /** override(width, height). */
        public Builder j(int width, int height) {
            builder = (RequestBuilder) builder.override(width, height);
            return this;
        }

        public Builder a(BaseRequestOptions<?> options) {
            builder = builder.apply(options);
            return this;
        }

        public Builder K(Builder thumbnail) {
            builder = builder.thumbnail(thumbnail.builder);
            return this;
        }

        public Builder K(RequestBuilder thumbnail) {
            builder = builder.thumbnail(thumbnail);
            return this;
        }

        public Builder L(TransitionOptions transition) {
            builder = builder.transition(transition);
            return this;
        }

        public Builder H(RequestListener listener) {
            builder = builder.listener(listener);
            return this;
        }

        public Target F(ImageView view) {
            return builder.into(view);
        }
    }
}
