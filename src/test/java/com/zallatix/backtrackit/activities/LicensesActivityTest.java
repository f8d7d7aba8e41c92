/*
 * Opens the settings screen from the Library tab and taps the view that starts the licences
 * screen. Each of that screen's six text views is checked against its string resource. A tap on
 * the library link must then start a view intent for the library's web page.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The licences screen opened from the settings (the Library tab's row): its six texts and the Rubber Band link. */
@RunWith(RobolectricTestRunner.class)
public class LicensesActivityTest {

    @Test
    public void licencesShowTheirTextsAndTheLinkOpensTheLibrarysPage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_settings)).setup().get();
        // The licences screen is reached through the view with id login_area. The intent that tap
        // starts is read from the shadow and built into the activity.
        settings.findViewById(R.id.login_area).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        LicensesActivity licenses = Robolectric.buildActivity(LicensesActivity.class, intent).setup().get();

        // Each field is compared with its own resource, so a swapped order of texts fails.
        assertEquals(licenses.getString(R.string.tuner), licenses.firstLicenseText.getText().toString());
        assertEquals(licenses.getString(R.string.zallatix_text), licenses.secondLicenseText.getText().toString());
        assertEquals(licenses.getString(R.string.gnfree_text), licenses.thirdLicenseText.getText().toString());
        assertEquals(licenses.getString(R.string.sampletuner_text), licenses.fourthLicenseText.getText().toString());
        assertEquals(licenses.getString(R.string.polaris_text), licenses.fifthLicenseText.getText().toString());
        assertEquals(licenses.getString(R.string.sc_text), licenses.sixthLicenseText.getText().toString());

        licenses.findViewById(R.id.sp_license_link).performClick();
        Intent link = shadowOf(licenses).getNextStartedActivity();
        // The link leaves the app as a plain ACTION_VIEW intent with the page's address as its
        // data, for whichever browser handles it.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://breakfastquay.com/rubberband/", link.getDataString());
    }
}
