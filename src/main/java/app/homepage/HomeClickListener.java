package app.homepage;

import android.view.View;

/**
 * Click on a home row's premium button. Kind 0 is "GET FEATURED" on the performances row (handed on
 * as onSelectAll); kind 1 is the join button of the premium social row (handed on as onReload).
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeSectionAdapter adapter;
    public final int kind;

    public HomeClickListener(HomeSectionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the tap does nothing.
        if (!(adapter.clickListener instanceof ItemListener)) {
            return;
        }
        ItemListener listener = (ItemListener) adapter.clickListener;
        if (kind == 0) {
            listener.onSelectAll();
        } else {
            listener.onReload();
        }
    }
}
