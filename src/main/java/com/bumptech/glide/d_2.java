package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.compose.ui.unit.TextUnitKt;

import com.google.android.material.color.MaterialColors;
import com.zallatix.backtrackit.player.BandPreset;
import com.zallatix.backtrackit.player.EqPreset;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import equalizer.EqualizerSession;

/**
 * Static helpers the minified build gathered into one class, under a Glide package name.
 */
public final class d_2 {
    private d_2() {
    }

    /** Reports an error no one can receive (RxJavaPlugins.onError). */
    public static void J(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }

    /** The packed Compose TextUnit for value sp (TextUnitKt.getSp). */
    public static long w(int value) {
        return TextUnitKt.getSp(value);
    }

    /** The theme color attr resolves to for view (MaterialColors.getColor). */
    public static int r(int attr, View view) {
        return MaterialColors.getColor(view, attr);
    }

    /** overlay laid at alpha over background (MaterialColors.layer). */
    public static int D(float alpha, int background, int overlay) {
        return MaterialColors.layer(background, overlay, alpha);
    }
    /**
     * Fills container with one slider per band of the preset being edited (session.target): a
     * label with the band's frequency above a bar spanning the preset's level range. Moving a
     * bar changes the band's level in the preset and in the equalizer at once.
     */
    public static void M(ViewGroup container, EqualizerSession session) {
        container.removeAllViews();
        if (!(session.target instanceof EqPreset)) {
            return;
        }
        final EqPreset preset = (EqPreset) session.target;
        Context context = container.getContext();
        final int range = preset.highestBandLevel - preset.lowestBandLevel;
        for (final BandPreset band : preset.bandPresets) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView label = new TextView(context);
            label.setText(band.getFreqTitle() + " Hz");
            label.setTextColor(0xFFFFFFFF);
            label.setGravity(Gravity.CENTER);
            column.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            SeekBar bar = new SeekBar(context);
            bar.setMax(Math.max(range, 1));
            bar.setProgress(band.level - preset.lowestBandLevel);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (!fromUser) {
                        return;
                    }
                    band.level = (short) (preset.lowestBandLevel + progress);
                    if (session.equalizer instanceof android.media.audiofx.Equalizer) {
                        try {
                            ((android.media.audiofx.Equalizer) session.equalizer).setBandLevel((short) band.id, band.level);
                        } catch (RuntimeException e) {
                            Log.w("Equalizer", "Could not set the band level", e);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            container.addView(column, params);
        }
    }

    /**
     * The stem at url as a local file: a path or file: URI as it is, anything else downloaded
     * once into the cache ("stems" folder, named after the URL). Null when it cannot be had.
     * Blocking; callers run it off the main thread.
     */
    public static File R(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File local = url.startsWith("file:") ? new File(android.net.Uri.parse(url).getPath()) : new File(url);
        if (local.isFile()) {
            return local;
        }
        if (!url.startsWith("http")) {
            return null;
        }
        File folder = new File(context.getCacheDir(), "stems");
        folder.mkdirs();
        String path = android.net.Uri.parse(url).getLastPathSegment();
        String extension = path != null && path.lastIndexOf('.') > 0 ? path.substring(path.lastIndexOf('.')) : "";
        File target = new File(folder, Integer.toHexString(url.hashCode()) + extension);
        if (target.isFile() && target.length() > 0) {
            return target;
        }
        File partial = new File(folder, target.getName() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16384];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return partial.renameTo(target) ? target : null;
        } catch (Exception e) {
            Log.e("StemFiles", "Could not download " + url, e);
            partial.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * EmojiCompat's default config lookup: the font provider's config, or null when the device has
     * no emoji font provider. No downloadable font provider is reachable here, so always null.
     */
    public static emoji.FontProviderInfo m(Context context) {
        return null;
    }

    /**
     * The billing library's check of a service reply: the shared OK result (k.i) with code 0 when
     * the reply says 0 and has the purchase lists, else a result with the reply's code and
     * message, paired with the error code to log.
     */
    public static A3.a_2 T(String method, android.os.Bundle bundle) {
        if (bundle == null) {
            com.google.android.gms.internal.play_billing.m_2.e("BillingClient", method + " got null owned items list");
            return new A3.a_2(com.android.billingclient.api.k.h, 54);
        }
        int code = com.google.android.gms.internal.play_billing.m_2.a("BillingClient", bundle);
        if (code != 0) {
            billing.BillingResult result = billing.BillingResult.b();
            result.b = code;
            result.c = com.google.android.gms.internal.play_billing.m_2.c("BillingClient", bundle);
            return new A3.a_2(result.a(), 23);
        }
        if (!bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") || !bundle.containsKey("INAPP_PURCHASE_DATA_LIST")
                || !bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
            return new A3.a_2(com.android.billingclient.api.k.h, 55);
        }
        return new A3.a_2(com.android.billingclient.api.k.i, 1);
    }
}
