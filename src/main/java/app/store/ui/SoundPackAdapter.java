/*
 * Binds a list of sound packs to store rows. Items are read by position from a differ built in the
 * constructor with a diff callback and a lazily created pool of two threads. Each bound row shows
 * the pack's title, description and cover image. It badges the pack whose id matches the selected
 * pack, opens a preview from the info view, and gives the action button an update label and a
 * click handler.
 */
package app.store.ui;

import app.ui.MultiClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.S_2;
import androidx.recyclerview.widget.Y_2;
import androidx.recyclerview.widget.c_2;
import androidx.recyclerview.widget.d_2;
import androidx.recyclerview.widget.h_2;
import androidx.recyclerview.widget.y0;

import kotlin.jvm.internal.Intrinsics;
import support.Scheduler;

import com.bumptech.glide.Glide;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.chordslooper.model.SoundPack;
import com.zallatix.backtrackit.chordslooper.ui.store.StoreActivity;


import images.RequestOptionsBuilder;

import lists.DifferConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SoundPackAdapter extends Y_2 {
    public final StoreActivity activity;
    /**
     * The activity passed as the second argument; each row hands it to PreviewClickListener as the
     * host that shows the preview.
     */
    public final StoreActivity clickListener;
    /**
     * Pack whose id earns a row badge; when it is null, only a pack whose id is also null is
     * badged.
     */
    public final SoundPack selectedPack;
    public int highlightColor;
    public final String buttonText;
    public final h_2 differ;

    public SoundPackAdapter(StoreActivity storeActivity, StoreActivity storeActivity2, SoundPack soundPack) {
        Scheduler diffCallback = new Scheduler(9);
        S_2 listListener = new S_2(this);
        Object obj = h_2.h;
        c_2 updateCallback = new c_2(this);
        // The pool is created once under a lock and kept in a static field, so every adapter built
        // afterwards reuses the same two threads instead of starting its own.
        synchronized (d_2.a) {
            if (d_2.b == null) {
                d_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = d_2.b;
        this.differ = new h_2(updateCallback, new DifferConfig(executor, 13, diffCallback));
        this.differ.d.add(listListener);
        this.activity = storeActivity;
        this.clickListener = storeActivity2;
        this.selectedPack = soundPack;
        this.highlightColor = -1;
        // Replaces the -1 default with the overlay colour that every bound row uses as its
        // background.
        this.highlightColor = storeActivity.getColor(R.color.overlay_grey_transparent);
        // Label shown on every row's action button.
        this.buttonText = storeActivity.getString(R.string.fragment_store_update_latest_version);
        storeActivity.getString(R.string.btn_buy_now);
        storeActivity.getString(R.string.fragment_store_purchased_msg);
        storeActivity.getString(R.string.fragment_store_restorepurchase_please_wait);
    }

    @Override
    public final int getItemCount() {
        return this.differ.f.size();
    }

    @Override
    public final void onBindViewHolder(y0 viewHolder, int position) {
        int badgeVisibility;
        SoundPackViewHolder holder = (SoundPackViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Fetches the pack for this position; a null item fails the check before any view is
        // bound.
        Object item = this.differ.f.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        SoundPack soundPack = (SoundPack) item;
        StoreActivity soundPackClickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(soundPackClickListener, "soundPackClickListener");
        holder.titleView.setText(soundPack.getTitle());
        holder.subtitleView.setText(soundPack.getDescription());
        // The same pack is passed twice, once for its title and once for the preview URL, title
        // and image, with the activity as the preview host.
        holder.infoView.setOnClickListener(new PreviewClickListener(holder.adapter, soundPack, soundPackClickListener, soundPack));
        Glide.with((Context) holder.adapter.activity).load(soundPack.getImageUrl()).apply(RequestOptionsBuilder.create()).into(holder.coverView);
        SoundPack soundPack2 = holder.adapter.selectedPack;
        // The badge is shown only when the selected pack's id equals this row's id, so a selected
        // pack with id "a" badges the row with id "a" and hides it on the row with id "b"; GONE
        // makes a hidden badge take no space.
        if (Intrinsics.areEqual(soundPack2 != null ? soundPack2.getId() : null, soundPack.getId())) {
            badgeVisibility = View.VISIBLE;
        } else {
            badgeVisibility = View.GONE;
        }
        holder.badgeView.setVisibility(badgeVisibility);

        // Every bound row is reset to the same state, with both views visible and enabled, the
        // highlight background and the update label, because recycled rows may still carry an
        // earlier item's state.
        View downloadView = holder.infoView;
        downloadView.setVisibility(View.VISIBLE);
        View textView2 = holder.actionView;
        textView2.setVisibility(View.VISIBLE);
        holder.itemView.setBackgroundColor(holder.adapter.highlightColor);
        textView2.setEnabled(true);
        downloadView.setEnabled(true);
        ((TextView) textView2).setText(holder.adapter.buttonText);
        textView2.setOnClickListener(new MultiClickListener(holder.adapter, 8, soundPack));
    }

    @Override
    public final y0 onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because the list attaches the row itself; the parent
        // still supplies the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sound_pack, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SoundPackViewHolder(this, inflate);
    }
}
