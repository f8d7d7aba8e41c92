/*
 * A ListItemViewHolder that passes inflater, parent, listener, layout id and type through
 * unchanged and overrides recycle to do nothing.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import app.homepage.ItemListener;

public final class SectionFooterViewHolder extends ListItemViewHolder {
	public SectionFooterViewHolder(LayoutInflater inflater, ViewGroup parent, ItemListener listener, @LayoutRes int layoutId, int type) {
		super(inflater, parent, listener, layoutId, type);
	}

	@Override
	public void recycle() {
	}
}
