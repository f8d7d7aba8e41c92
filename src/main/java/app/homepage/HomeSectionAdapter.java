/*
 * Builds the home page as a vertical list in which each Section becomes one row, with the layout
 * chosen by the section's type string. getItemViewType turns that string into a code from 90 to
 * 101, onCreateViewHolder builds the matching holder for the code, and onBindViewHolder fills the
 * holder from the section at that position. Horizontal rows save the first visible item of their
 * inner list in scrollPositions when recycled and return to it when rebound, and rows of code 90
 * share one view pool for their inner lists. Binding also logs two one-time analytics events, when
 * the row a third of the way down and the last row are bound.
 */
package app.homepage;

import app.ui.MultiActionClickListener;
import app.ui.MultiClickListener;
import app.support.AdHolder;
import app.ui.list.BaseViewHolder;
import app.ui.list.EmptyTouchListener;
import app.ui.list.GenreViewHolder;
import app.ui.list.SectionPagerViewHolder;
import app.ui3.PageIndicatorDecoration;
import analytics.Analytics;
import analytics.MessageHelper;
import analytics.TrackSplitterBilling;
import cyvotec.HomeFragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Section;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class HomeSectionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Holds the constructor's ItemListener as an Object. It is cast back for each SectionAdapter
     * and handed to the genre and pager holders, and a null value turns off banner clicks.
     */
    public final Object clickListener;
    /**
     * The caller's list itself, not a copy, so changes to it must go together with notify calls;
     * entries are cast to Section on every access.
     */
    public final ArrayList sections;
    /**
     * One pool per adapter, given to the inner list of every code-90 row so item views can move
     * between those rows.
     */
    public final RecyclerView.RecycledViewPool viewPool;
    public final HomeFragment fragment;
    /**
     * Passed to every SectionAdapter built during binding.
     */
    public final int rowSize;

    /**
     * Maps a row's adapter position to the first visible item of its inner list; positions never
     * saved read as 0.
     */
    public final SparseIntArray scrollPositions = new SparseIntArray();

    /**
     * Each flag lets its analytics event fire only once per adapter instance.
     */
    public boolean scrolledToThird;
    public boolean scrolledToEnd;

    public HomeSectionAdapter(ArrayList sections, ItemListener clickListener, HomeFragment fragment, int rowSize) {

        this.sections = sections;
        this.clickListener = clickListener;
        this.viewPool = new RecyclerView.RecycledViewPool();
        this.fragment = fragment;
        this.rowSize = rowSize;

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so nothing is bound.
        return sections == null ? 0 : sections.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Types are checked with equals on the literal, so a null or unknown type falls through to
        // 90, the plain horizontal section; for example, "quotesection" yields 95. A new type
        // needs a code here, a case in onCreateViewHolder and, if it shows data, a case in
        // onBindViewHolder.
        if ("adsection".equals(((Section) sections.get(position)).type)) {
            return 91;
        } else if ("songbannersection".equals(((Section) sections.get(position)).type)) {
            return 92;
        } else if ("songsbannersection".equals(((Section) sections.get(position)).type)) {
            return 93;
        } else if ("interactviedrumsection".equals(((Section) sections.get(position)).type)) {
            return 94;
        } else if ("quotesection".equals(((Section) sections.get(position)).type)) {
            return 95;
        } else if ("promosection".equals(((Section) sections.get(position)).type)) {
            return 96;
        } else if ("topvideospacesection".equals(((Section) sections.get(position)).type)) {
            return 98;
        } else if ("topspacesection".equals(((Section) sections.get(position)).type)) {
            return 99;
        } else if ("btrackPerformances".equals(((Section) sections.get(position)).type)) {
            return 100;
        } else if ("premiumSocial".equals(((Section) sections.get(position)).type)) {
            return 101;
        }

        return 90;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, final int position) {

        SectionAdapter sectionAdapter;
        Section section;

        // The holder's view type is the code onCreateViewHolder was called with, so each cast
        // below matches the holder class built there. Codes 98 and 99 have no case, so those rows
        // only take part in the analytics check after the switch.
        switch (viewHolder.getItemViewType()) {
            case 90:

                section = (Section) sections.get(position);

                SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
                // A fresh inner adapter is built on every bind, so the inner list follows
                // whichever section is now at this position.
                sectionAdapter = new SectionAdapter(section, (ItemListener) clickListener, rowSize);
                sectionViewHolder.recyclerView.setAdapter(sectionAdapter);


                // Title and subtitle are hidden when null or empty, so a recycled holder does not
                // show the previous section's text in them.
                if (section.title != null && !section.title.isEmpty()) {
                    sectionViewHolder.titleView.setText(section.title);
                    sectionViewHolder.titleView.setVisibility(View.VISIBLE);
                } else {
                    sectionViewHolder.titleView.setVisibility(View.GONE);
                }

                if (section.subtitle != null && !section.subtitle.isEmpty()) {
                    sectionViewHolder.subtitleView.setText(section.subtitle);
                    sectionViewHolder.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    sectionViewHolder.subtitleView.setVisibility(View.GONE);
                }

                // The see-all button appears only for a non-empty seeAllId. Otherwise its listener
                // is cleared, so a recycled holder cannot fire the action of the section it showed
                // before. Action code 4 passes the section to the listener.
                if (section.seeAllId != null && !section.seeAllId.isEmpty()) {
                    sectionViewHolder.seeAllButton.setVisibility(View.VISIBLE);
                    sectionViewHolder.seeAllButton.setOnClickListener(new MultiActionClickListener(this, 4, section));
                } else {
                    sectionViewHolder.seeAllButton.setVisibility(View.GONE);
                    sectionViewHolder.seeAllButton.setOnClickListener(null);
                }

                // Restore last scroll position.
                int lastPosition = scrollPositions.get(position, 0);
                // Saved values come from findFirstVisibleItemPosition, which gives -1 when no item
                // was visible; those values are skipped. The default of 0 scrolls a row seen for
                // the first time to its start.
                if (lastPosition >= 0)
                    sectionViewHolder.recyclerView.scrollToPosition(lastPosition);

                // Background image
                if (section.backgroundImage != null && !section.backgroundImage.isEmpty()) {
                    sectionViewHolder.backgroundView.setVisibility(View.VISIBLE);
                    // Glide loads the image address, parsed as a Uri, into the background view;
                    // rows without an image hide that view.
                    Glide.with(sectionViewHolder.backgroundView.getContext())
                            .load(Uri.parse(section.backgroundImage))
                            .into(sectionViewHolder.backgroundView);
                } else {
                    sectionViewHolder.backgroundView.setVisibility(View.GONE);
                }

                // Hide the action button
                sectionViewHolder.actionButton.setVisibility(View.GONE);

                // The subtitle gets an 8 dp left margin and a top margin of 8 dp, or 112 dp when
                // addTopMargin is set; right and bottom margins are 0. The layout params object is
                // changed in place.
                int marginPx = (int) MessageHelper.dpToPx(8.0F, sectionViewHolder.subtitleView.getContext());
                int topMarginPx = (int) MessageHelper.dpToPx(section.addTopMargin ? 112.0F : 8.0F, sectionViewHolder.subtitleView.getContext());

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sectionViewHolder.subtitleView.getLayoutParams();
                params.setMargins(marginPx, topMarginPx, 0, 0);

                break;

            // Same row as code 90, except that the see-all button and background are always hidden
            // and the action button depends on the billing mode.
            case 100:

                section = (Section) sections.get(position);

                SectionViewHolder performancesViewHolder = (SectionViewHolder) viewHolder;
                sectionAdapter = new SectionAdapter(section, (ItemListener) clickListener, rowSize);
                performancesViewHolder.recyclerView.setAdapter(sectionAdapter);

                if (section.title != null && !section.title.isEmpty()) {
                    performancesViewHolder.titleView.setText(section.title);
                    performancesViewHolder.titleView.setVisibility(View.VISIBLE);
                } else {
                    performancesViewHolder.titleView.setVisibility(View.GONE);
                }

                if (section.subtitle != null && !section.subtitle.isEmpty()) {
                    performancesViewHolder.subtitleView.setText(section.subtitle);
                    performancesViewHolder.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    performancesViewHolder.subtitleView.setVisibility(View.GONE);
                }

                // Restore last scroll position.
                int savedPosition = scrollPositions.get(position, 0);
                // Same restore as for code 90, with the same skip for -1 and the same default of
                // 0.
                if (savedPosition >= 0)
                    performancesViewHolder.recyclerView.scrollToPosition(savedPosition);

                performancesViewHolder.backgroundView.setVisibility(View.GONE);
                performancesViewHolder.seeAllButton.setVisibility(View.GONE);

                // The instance is obtained before the static primaryMode flag is read. Its
                // return value is not used.
                TrackSplitterBilling.getInstance(BacktrackitApp.instance);
                // In primary mode the action button stays hidden. Otherwise it reads GET FEATURED,
                // and a click sends code 0 to HomeClickListener with this adapter.
                if (TrackSplitterBilling.primaryMode) {
                    performancesViewHolder.actionButton.setVisibility(View.GONE);
                } else {
                    performancesViewHolder.actionButton.setText("GET FEATURED");
                    performancesViewHolder.actionButton.setVisibility(View.VISIBLE);
                    performancesViewHolder.actionButton.setOnClickListener(new HomeClickListener(this, 0));
                }

                // Margins follow the same 8 dp and 112 dp rule as code 90.
                int sideMarginPx = (int) MessageHelper.dpToPx(8.0F, performancesViewHolder.subtitleView.getContext());
                int performancesTopMarginPx = (int) MessageHelper.dpToPx(section.addTopMargin ? 112.0F : 8.0F, performancesViewHolder.subtitleView.getContext());

                ViewGroup.MarginLayoutParams performancesParams = (ViewGroup.MarginLayoutParams) performancesViewHolder.subtitleView.getLayoutParams();
                performancesParams.setMargins(sideMarginPx, performancesTopMarginPx, 0, 0);

                break;

            case 92:

                section = (Section) sections.get(position);

                // A banner shows the first entry of section.data, so data must hold a BackingTrack
                // at index 0.
                BackingTrack currentTrack = (BackingTrack) section.data.get(0);

                BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;

                // The background is first reset to 0, fully transparent, so a recycled banner
                // drops the previous section's color. A non-empty color string must be one that
                // Color.parseColor accepts, such as "#RRGGBB", or it throws here.
                bannerViewHolder.backgroundView.setBackgroundColor(0);
                if (section.color != null && !section.color.isEmpty()) {
                    bannerViewHolder.backgroundView.setBackgroundColor(Color.parseColor(section.color));
                }

                // Art is requested as a bitmap from the track's album art id, with the placeholder
                // drawable as thumbnail until it arrives. BannerImageListener receives the section
                // and holder for the load. artView only supplies the Glide context; the image goes
                // into artImage.
                RequestBuilder<Bitmap> artRequest = Glide.with(bannerViewHolder.artView.getContext())
                        .asBitmap()
                        .load(currentTrack.getAlbumArtId());
                RequestBuilder<Bitmap> thumbnailRequest = Glide.with(bannerViewHolder.artView.getContext())
                        .asBitmap();
                artRequest
                        .thumbnail(thumbnailRequest.load(R.drawable.ph_btrack_200dp))
                        .listener(new BannerImageListener(section, bannerViewHolder))
                        .into(bannerViewHolder.artImage);

                // A non-empty section title or subtitle is used; otherwise the track's title or
                // description fills in.
                if (section.title != null && !section.title.isEmpty()) {
                    bannerViewHolder.titleView.setText(section.title);
                } else {
                    bannerViewHolder.titleView.setText(currentTrack.getTitle());
                }
                if (section.subtitle != null && !section.subtitle.isEmpty()) {
                    bannerViewHolder.subtitleView.setText(section.subtitle);
                } else {
                    bannerViewHolder.subtitleView.setText(currentTrack.description);
                }

                bannerViewHolder.trackTitleView.setText(currentTrack.getTitle());
                // The last argument is true when the track has no key; the text is stored as
                // spannable.
                bannerViewHolder.keyView.setText(Analytics.formatKeyBpm(currentTrack.key, currentTrack.bpm, BacktrackitApp.noteNamingConvention, currentTrack.key == null || currentTrack.key.isEmpty()), TextView.BufferType.SPANNABLE);

                // Without a listener the banner click is cleared; otherwise click code 6 passes
                // the track.
                if (clickListener == null)
                    bannerViewHolder.clickView.setOnClickListener(null);
                else
                    bannerViewHolder.clickView.setOnClickListener(new MultiClickListener(this, 6, currentTrack));
                break;

            case 91:

                section = (Section) sections.get(position);
                NativeAdView adView = ((AdViewHolder) viewHolder).adView;

                // A missing section, empty data or null first entry leaves all five ad asset views
                // INVISIBLE, so the row keeps its size with no content.
                if (section == null || (section.data == null || section.data.isEmpty() || section.data.get(0) == null)) {
                    adView.getHeadlineView().setVisibility(View.INVISIBLE);
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAd nativeAd = (NativeAd) section.data.get(0);

                    // Once an ad is present, headline, body and call to action are shown. The icon
                    // turns INVISIBLE and the advertiser GONE when the ad lacks them, so a
                    // recycled row does not keep the previous ad's icon or name.
                    adView.getHeadlineView().setVisibility(View.VISIBLE);
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    adView.getCallToActionView().setVisibility(View.VISIBLE);

                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                    NativeAd.Image icon = nativeAd.getIcon();
                    if (icon == null) {
                        adView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                icon.getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (nativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.GONE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // Assign native ad object to the native view.
                    adView.setNativeAd(nativeAd);

                }

                break;
            case 96:

                section = (Section) sections.get(position);

                // Title, subtitle and text are set straight from the section, with no empty
                // checks.
                PromoViewHolder promoViewHolder = (PromoViewHolder) viewHolder;

                View rootView = promoViewHolder.root;
                promoViewHolder.titleView.setText(section.title);
                promoViewHolder.subtitleView.setText(section.subtitle);
                promoViewHolder.textView.setText(section.text);

                try {
                    // The gradient runs top to bottom from the section color to a color resource.
                    // A null or unparsable section color makes parseColor throw; the catch then
                    // sets a plain background of the card color.
                    int cardColor = rootView.getContext().getColor(2131099691);
                    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{
                                    Color.parseColor(section.color),
                                    cardColor,
                            });
                    rootView.setBackground(drawable);

                } catch (Exception exp) {
                    rootView.setBackgroundColor(rootView.getContext().getColor(2131099691));
                }

                // A non-empty background image is loaded center-cropped over a placeholder
                // thumbnail. Otherwise Glide clears the image view, so a recycled row drops the
                // previous picture and any pending load.
                if (section.backgroundImage != null && !section.backgroundImage.isEmpty()) {
                    Glide.with(rootView.getContext())
                            .load(section.backgroundImage)
                            .thumbnail(Glide.with(rootView.getContext())
                                    .load(R.drawable.ph_song_78dp))
                            .apply(RequestOptions.centerCropTransform())
                            .into(promoViewHolder.imageView);
                } else {
                    Glide.with(rootView.getContext()).clear(promoViewHolder.imageView);
                }

                // Tapping the bottom text sends click code 7 with the section.
                promoViewHolder.textView.setOnClickListener(new MultiClickListener(this, 7, section));

                break;

            // Genre rows bind themselves from the section; their listener was given when the
            // holder was created.
            case 94:

                section = (Section) sections.get(position);

                ((GenreViewHolder) viewHolder).bind(section);
                break;

            case 95:

                section = (Section) sections.get(position);

                // Quote rows copy four text fields without checks.
                QuoteViewHolder quoteHolder = (QuoteViewHolder) viewHolder;

                String title = section.title;
                quoteHolder.titleView.setText(title);
                String subtitle = section.subtitle;
                quoteHolder.subtitleView.setText(subtitle);
                String text = section.text;
                quoteHolder.textView.setText(text);
                String bottom = section.bottomText;
                quoteHolder.bottomTextView.setText(bottom);


                break;

            // Pager rows bind themselves from the section; the listener was stored as headerData
            // when the holder was created.
            case 93:

                section = (Section) sections.get(position);

                ((SectionPagerViewHolder) viewHolder).bind(section);
                break;

            case 101:
                section = (Section) sections.get(position);

                // Three avatars come from bundled drawables addressed by android.resource URIs,
                // each center-cropped over a circle placeholder; the section supplies only the
                // title.
                MusicianViewHolder musicianViewHolder = (MusicianViewHolder) viewHolder;

                View rootView5 = musicianViewHolder.root;
                Glide.with(rootView5.getContext())
                        .load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/musician_3"))
                        .thumbnail(Glide.with(rootView5.getContext())
                                .load(R.drawable.circle))
                        .apply(RequestOptions.centerCropTransform())
                        .into(musicianViewHolder.avatarOne);
                Glide.with(rootView5.getContext())
                        .load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/musician_2"))
                        .thumbnail(Glide.with(rootView5.getContext())
                                .load(R.drawable.circle))
                        .apply(RequestOptions.centerCropTransform())
                        .into(musicianViewHolder.avatarTwo);
                Glide.with(rootView5.getContext())
                        .load(Uri.parse("android.resource://com.zallatix.backtrackit/drawable/musician_1"))
                        .thumbnail(Glide.with(rootView5.getContext())
                                .load(R.drawable.circle))
                        .apply(RequestOptions.centerCropTransform())
                        .into(musicianViewHolder.avatarThree);

                musicianViewHolder.titleView.setText(section.title);

                // The button shows only when nothing has been purchased, and its click sends code
                // 1 to HomeClickListener.
                if (BacktrackitApp.instance.isPurchased()) {
                    musicianViewHolder.buttonView.setVisibility(View.GONE);
                } else {
                    musicianViewHolder.buttonView.setVisibility(View.VISIBLE);
                    musicianViewHolder.buttonView.setOnClickListener(new HomeClickListener(this, 1));
                }
                break;
        }

        // Integer division picks the trigger row: with 10 sections, the first event fires when
        // position 3 is bound and the second at position 9. Because of the else, a bind that meets
        // both conditions, such as position 0 of a one-section list, logs only the first event;
        // the end event waits for a later bind of that row.
        if (!scrolledToThird && position == sections.size() / 3) {
            scrolledToThird = true;
            // Events need the fragment's context and are skipped without a fragment, but the flag
            // is still set.
            if (fragment != null)
                Analytics.logEvent(fragment.getContext(), "Homepage user scrolled till third");
        } else if (!scrolledToEnd && position == sections.size() - 1) {
            scrolledToEnd = true;
            if (fragment != null)
                Analytics.logEvent(fragment.getContext(), "Homepage user scrolled till end");
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        // Every code that getItemViewType can return has a case below; any other code would return
        // null.
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {

            // Only code-90 rows give their inner list the shared pool.
            case 90:
                v = N_2.j(parent, 2131558526, parent, false);
                baseViewHolder = new SectionViewHolder(v);
                ((SectionViewHolder) baseViewHolder).recyclerView.setRecycledViewPool(viewPool);

                break;

            case 91:
                v = N_2.j(parent, 2131558668, parent, false);
                // The NativeAdView must be told which child holds each asset before an ad is
                // attached during bind, and bind reads these same views back through the getters.
                AdViewHolder adViewHolder = new AdViewHolder(v);
                // Locate the native ad view.
                NativeAdView nativeAdView = (NativeAdView) v.findViewById(R.id.native_ad_view);
                adViewHolder.adView = nativeAdView;

                // Set the media view
                nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));

                // Set other ad assets.
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

                baseViewHolder = adViewHolder;


                break;

            case 93:

                v = N_2.j(parent, 2131558487, parent, false);
                SectionPagerViewHolder pagerViewHolder = new SectionPagerViewHolder(v);
                baseViewHolder = pagerViewHolder;
                // The pager starts at position 0 and receives the click listener as headerData.
                pagerViewHolder.scrollPosition = 0;
                new Handler();
                pagerViewHolder.headerData = clickListener;
                RecyclerViewPager pager = (RecyclerViewPager) v.findViewById(2131361933);
                pagerViewHolder.pager = pager;
                pager.getContext();
                // Pages run horizontally in a fixed-size list, with a page indicator drawn as an
                // item decoration. Touch and scroll listeners are added last, and the scroll
                // listener is given the pager holder.
                LinearLayoutManager layoutManager = new LinearLayoutManager(pager.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                pager.setLayoutManager(layoutManager);
                pager.setHasFixedSize(true);
                pager.addItemDecoration(new PageIndicatorDecoration());
                pager.addOnItemTouchListener(new EmptyTouchListener());
                pager.addOnScrollListener(new androidx.recyclerview.widget.y_2(2, pagerViewHolder));

                break;

            case 92:
                v = N_2.j(parent, 2131558729, parent, false);
                BannerViewHolder bannerViewHolder = new BannerViewHolder(v);
                // Every view that bind needs is looked up once here and kept on the holder;
                // artView is used only as the Glide context.
                bannerViewHolder.artImage = v.findViewById(2131362365);
                bannerViewHolder.backgroundView = v.findViewById(R.id.layout_background);
                bannerViewHolder.titleView = v.findViewById(R.id.text_title);
                bannerViewHolder.subtitleView = v.findViewById(R.id.text_subtitle);
                bannerViewHolder.artView = v.findViewById(R.id.cardview_album_art);
                bannerViewHolder.trackTitleView = v.findViewById(2131363125);
                bannerViewHolder.keyView = v.findViewById(2131363124);
                bannerViewHolder.clickView = v.findViewById(R.id.card_album);
                baseViewHolder = bannerViewHolder;

                break;

            case 94:
                v = N_2.j(parent, 2131558567, parent, false);
                GenreViewHolder genreViewHolder = new GenreViewHolder(v);

                // The genre holder gets the same listener object that the section rows use.
                genreViewHolder.listener = clickListener;
                genreViewHolder.root = v.findViewById(R.id.cardview_album_art);
                genreViewHolder.genreImage = v.findViewById(R.id.button_genre);
                genreViewHolder.nameView = v.findViewById(R.id.text_title);
                genreViewHolder.descriptionView = v.findViewById(R.id.text_subtitle);

                baseViewHolder = genreViewHolder;

                break;

            case 95:
                v = N_2.j(parent, 2131558719, parent, false);
                QuoteViewHolder quoteViewHolder = new QuoteViewHolder(v);

                quoteViewHolder.titleView = v.findViewById(R.id.text_title);
                quoteViewHolder.subtitleView = v.findViewById(R.id.text_subtitle);
                quoteViewHolder.textView = v.findViewById(R.id.text_quote);
                quoteViewHolder.bottomTextView = v.findViewById(R.id.text_bottom);

                baseViewHolder = quoteViewHolder;

                break;

            case 96:
                v = N_2.j(parent, 2131558718, parent, false);
                PromoViewHolder promoViewHolder = new PromoViewHolder(v);

                // root is the whole item view, whose background bind replaces; textView is the
                // bottom title, which takes the click.
                promoViewHolder.root = v;
                promoViewHolder.titleView = v.findViewById(R.id.text_title);
                promoViewHolder.subtitleView = v.findViewById(R.id.text_subtitle);
                promoViewHolder.textView = v.findViewById(R.id.text_title_bottom);
                promoViewHolder.imageView = v.findViewById(2131362359);

                baseViewHolder = promoViewHolder;

                break;

            case 101:
                v = N_2.j(parent, 2131558724, parent, false);
                MusicianViewHolder musicianViewHolder = new MusicianViewHolder(v);

                musicianViewHolder.root = v;
                musicianViewHolder.titleView = v.findViewById(R.id.text_title);
                TextView subtitleView = v.findViewById(R.id.text_subtitle);
                // buttonView uses the share-button id in this layout; bind shows it only to users
                // without a purchase.
                musicianViewHolder.buttonView = v.findViewById(R.id.button_share);
                musicianViewHolder.avatarOne = v.findViewById(R.id.avatar1);
                musicianViewHolder.avatarTwo = v.findViewById(R.id.avatar2);
                musicianViewHolder.avatarThree = v.findViewById(R.id.avatar3);

                baseViewHolder = musicianViewHolder;
                break;

            case 98:
                v = N_2.j(parent, 2131558752, parent, false);
                // Codes 98 and 99 use different layouts but the same AdHolder with argument 1, and
                // onBindViewHolder gives them no data.
                baseViewHolder = new AdHolder(v, 1);
                break;

            case 99:
                v = N_2.j(parent, 2131558751, parent, false);
                baseViewHolder = new AdHolder(v, 1);
                break;

            case 100:
                // Same layout and holder class as 90, but this holder's inner list is not given
                // the shared pool here.
                v = N_2.j(parent, 2131558526, parent, false);
                baseViewHolder = new SectionViewHolder(v);
                break;
        }

        return baseViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // BaseViewHolder.recycle runs on every detach from the window, which RecyclerView reports
        // separately from onViewRecycled.
        super.onViewDetachedFromWindow(holder);
        holder.recycle();
    }

    @Override // Save the progress of the row so that it scroll to the same position on the screen
    public void onViewRecycled(BaseViewHolder holder) {
        // The position keys the same map that onBindViewHolder reads, so a row saved at position 5
        // is restored when position 5 is bound again.
        int position = holder.getAdapterPosition();

        if (holder instanceof SectionViewHolder) {

            // Only SectionViewHolder rows, codes 90 and 100, have an inner list. Its layout
            // manager must be a LinearLayoutManager for the cast, and -1 is stored when nothing is
            // visible.
            LinearLayoutManager sectionLayoutManager = (LinearLayoutManager) ((SectionViewHolder) holder).recyclerView.getLayoutManager();
            int scrollPosition = sectionLayoutManager.findFirstVisibleItemPosition();

            scrollPositions.put(position, scrollPosition);
        }
        super.onViewRecycled(holder);
    }
}
