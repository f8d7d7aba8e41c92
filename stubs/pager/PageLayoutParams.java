package pager;

import android.view.ViewGroup;

/**
 * Stand-in for the view pager's layout params: whether a child is decor and its page position.
 */
public class PageLayoutParams extends ViewGroup.LayoutParams {

    public boolean isDecor;
    public int position;

    public PageLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }
}
