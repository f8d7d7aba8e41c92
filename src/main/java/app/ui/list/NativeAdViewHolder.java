/*
 * Registers a NativeAdView's asset views once in the constructor, then fills them from the
 * NativeAd carried by a LoopItem. With an ad, bind shows headline, body, call to action and icon,
 * sets the advertiser when one is given, and finally hands the ad to the view with setNativeAd.
 * Without one, the five asset views bind reads are made invisible; INVISIBLE rather than GONE
 * keeps the row's layout size.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui3.Browser;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.LoopItem;

public final class NativeAdViewHolder extends BaseViewHolder {
	public final NativeAdView adView;

	public NativeAdViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
		super(inflater.inflate(layoutId, parent, false));
		NativeAdView adView = (NativeAdView) itemView.findViewById(R.id.ad_view);
		this.adView = adView;
		// Each asset view is registered with the NativeAdView, and bind reads them back through
		// the matching getters, so every ad_* id must exist in the layout.
		adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
		this.adView.setHeadlineView(this.adView.findViewById(R.id.ad_headline));
		this.adView.setBodyView(this.adView.findViewById(R.id.ad_body));
		this.adView.setCallToActionView(this.adView.findViewById(R.id.ad_call_to_action));
		this.adView.setIconView(this.adView.findViewById(R.id.ad_app_icon));
		this.adView.setAdvertiserView(this.adView.findViewById(R.id.ad_advertiser));
	}

	@Override
	public void bind(Object data) {
		LoopItem loopItem = (LoopItem) data;
		NativeAd nativeAd = loopItem.nativeAd;
		if (nativeAd != null) {
			// 0 as a color is fully transparent.
			this.adView.setBackgroundColor(0);
			// Visibility is restored because a no-ad bind of this reused holder may have hidden
			// these views.
			this.adView.getHeadlineView().setVisibility(View.VISIBLE);
			this.adView.getBodyView().setVisibility(View.VISIBLE);
			this.adView.getCallToActionView().setVisibility(View.VISIBLE);
			this.adView.getIconView().setVisibility(View.VISIBLE);
			((TextView) this.adView.getHeadlineView()).setText(nativeAd.getHeadline());
			((TextView) this.adView.getBodyView()).setText(nativeAd.getBody());
			((TextView) this.adView.getCallToActionView()).setText(nativeAd.getCallToAction());

			// No icon: clear the drawable and show Browser.placeholderColor behind it; with an
			// icon the background is reset to transparent so the placeholder does not show around
			// it.
			NativeAd.Image adIcon = nativeAd.getIcon();
			if (adIcon == null) {
				((ImageView) this.adView.getIconView()).setImageDrawable(null);
				this.adView.getIconView().setBackgroundColor(Browser.placeholderColor);
			} else {
				this.adView.getIconView().setBackgroundColor(0);
				((ImageView) this.adView.getIconView()).setImageDrawable(adIcon.getDrawable());
			}

			// The advertiser is optional; INVISIBLE keeps its space in the layout.
			if (nativeAd.getAdvertiser() == null) {
				this.adView.getAdvertiserView().setVisibility(View.INVISIBLE);
			} else {
				((TextView) this.adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
				this.adView.getAdvertiserView().setVisibility(View.VISIBLE);
			}
			// Called last, after every asset view is filled.
			this.adView.setNativeAd(nativeAd);
			return;
		}
		// No ad: the five asset views are hidden but keep their space, while the background and
		// any ad set by an earlier bind are left as they were.
		this.adView.getHeadlineView().setVisibility(View.INVISIBLE);
		this.adView.getBodyView().setVisibility(View.INVISIBLE);
		this.adView.getCallToActionView().setVisibility(View.INVISIBLE);
		this.adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		this.adView.getIconView().setVisibility(View.INVISIBLE);
	}

	@Override
	public void recycle() {
	}
}
