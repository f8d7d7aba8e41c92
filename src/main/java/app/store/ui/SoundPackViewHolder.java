/*
 * Holds one store row's views, looked up once from the item_sound_pack layout, plus the adapter
 * that created it. Through that adapter, binding reaches the activity, the selected pack, the
 * highlight colour and the button text. Each lookup is null-checked before its cast, so a layout
 * missing one of these ids fails when the holder is built rather than later during binding.
 */
package app.store.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.y0;

import com.zallatix.backtrackit.R;
import kotlin.jvm.internal.Intrinsics;


public final class SoundPackViewHolder extends y0 {
    public final SoundPackAdapter adapter;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView coverView;
    /**
     * The info view receives the preview click and the action view the update label and click;
     * both are cast to TextView, so a different widget type in the layout throws
     * ClassCastException here.
     */
    public final TextView infoView;
    public final TextView actionView;
    public final ImageView badgeView;

    public SoundPackViewHolder(SoundPackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.soundpack_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.soundpack_description);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.subtitleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.imageview_picture);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.coverView = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_top_info);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.infoView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.btn_home_action);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.actionView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.imageview_logo);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.badgeView = (ImageView) findViewById6;
    }
}
