package app.ui.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.y0;

/**
 * Subclasses cast the bind argument to their own item type, so the adapter must pass a matching
 * item.
 */
public abstract class BaseViewHolder extends y0 {
	public BaseViewHolder(@NonNull View itemView) {
		super(itemView);
	}

	/**
	 * Display the data in the view-holder
	 *
	 * @param object Data Object
	 */
	public abstract void bind(Object object);

	/**
	 * Stops pending work of the view-holder.
	 */
	public abstract void recycle();
}
