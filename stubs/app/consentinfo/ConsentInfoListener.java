package app.consentinfo;

import com.google.android.ump.ConsentInformation;

/** Stand-in for the consent SDK's "consent info updated" listener. */
public interface ConsentInfoListener extends ConsentInformation.OnConsentInfoUpdateSuccessListener {
}
