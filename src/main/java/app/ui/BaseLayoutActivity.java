/*
 * An abstract base for activities with a content layout, built on BaseNotesActivity. List items
 * take their height from a dimension resource, and the recycler height and horizontal padding are
 * each a third of a screen dimension. onCreate binds contentLayout and rootView, runs the parent's
 * setup, and then calls the subclass's setUpViews.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;

public abstract class BaseLayoutActivity extends BaseNotesActivity {

    public LinearLayout contentLayout;

    public abstract void setUpViews();

    @Override
    public int getItemLayoutRes() {
        return (int) getResources().getDimension(R.dimen.selector_item_height_for_list);
    }

    @Override
    public int getRecyclerHeight() {
        // Integer division drops the remainder, e.g. a 2000-pixel-high screen gives 666.
        return BacktrackitApp.displayInfo.getScreenHeight() / 3;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.fab_collapse_menu){
            // The collapse-menu button closes the whole activity; every other id goes to the
            // parent handler.
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views are looked up before super.onCreate() runs
        contentLayout = (LinearLayout) findViewById(R.id.content_view);
        rootView = (ViewGroup) findViewById(R.id.parent_view);
        super.onCreate(savedInstanceState);
        // setUpViews runs only after the parent's onCreate has finished.
        setUpViews();
    }

    @Override
    public int getHorizontalPadding() {
        return BacktrackitApp.displayInfo.getScreenWidth() / 3;
    }
}
