package services;

import com.google.android.gms.common.internal.f_2;

/**
 * Stand-in for Google Play services' telemetry logging client (not served).
 */
public class ServiceClient extends f_2 {
}
