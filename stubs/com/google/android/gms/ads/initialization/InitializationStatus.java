package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads InitializationStatus: the state of each ad network adapter.
 */
public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
