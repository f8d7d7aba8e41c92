/*
 * Lists the stored songs whose key equals the "key" intent extra, on top of the song-list screen
 * from SongListBaseActivity. buildSongList supplies the query result, and initViews either fills
 * the list with a SongListAdapter or shows an empty-state message. A label offers backing tracks
 * in the localized key name, and four menu items are wired to SelectedKeyMenuListener modes 0 to
 * 3.
 */
package com.zallatix.backtrackit.activities;

import analytics.Analytics;

import app.ui.ClickDispatcher;
import app.ui.SelectedKeyMenuListener;
import app.ui.SongListBaseActivity;

import app.homepage.SongListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.zallatix.BacktrackitApp;

import java.util.List;

public class SelectedKeyActivity extends SongListBaseActivity {
   public String keyName;

   @Override
   public final void initViews() {
      // A null or empty song list shows a text message in titleView in place of the list.
      if (this.songFiles != null && !this.songFiles.isEmpty()) {
         ListView songListView = (ListView)this.findViewById(2131362396);
         this.contentPresenter = new SongListAdapter(this, this.songFiles, this);
         songListView.setAdapter(this.contentPresenter);
      } else {
         this.titleView.setText(this.getString(2131952185));
         this.titleView.setVisibility(android.view.View.VISIBLE);
      }
   }

   /**
    * Exact match on the "key" column; any exception is printed and null is returned.
    */
   @Override
   public final List buildSongList() {
      try {
         return BacktrackitApp.databaseHelper.getSongDao().queryBuilder().where().eq("key", this.keyName).query();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * keyName is read before super.onCreate so that overrides called during that call can already
    * use it; without an intent it stays null.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      Intent intent = this.getIntent();
      if (intent != null) {
         this.keyName = intent.getStringExtra("key");
      }

      super.onCreate(savedInstanceState);
      TextView infoTextView = (TextView)this.findViewById(2131363112);
      String keyDisplayName = Analytics.localizedNoteName(this.keyName, BacktrackitApp.noteNamingConvention);
      infoTextView.setText("GET BACKING TRACKS IN " + keyDisplayName);
      infoTextView.setVisibility(android.view.View.VISIBLE);
      infoTextView.setOnClickListener(new ClickDispatcher(5, this));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(2131689480, menu);
      MenuItem guitarActionItem = menu.findItem(2131362501);
      guitarActionItem.setOnMenuItemClickListener(new SelectedKeyMenuListener(this,0));
      MenuItem playlistActionItem = menu.findItem(2131362508);
      playlistActionItem.setOnMenuItemClickListener(new SelectedKeyMenuListener(this,1));
      MenuItem findActionItem = menu.findItem(2131362495);
      findActionItem.setOnMenuItemClickListener(new SelectedKeyMenuListener(this,2));
      MenuItem downloadActionItem = menu.findItem(2131362510);
      downloadActionItem.setOnMenuItemClickListener(new SelectedKeyMenuListener(this,3));
      return true;
   }
}
