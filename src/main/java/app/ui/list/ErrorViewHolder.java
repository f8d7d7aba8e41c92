/*
 * Holder whose bind always throws the error built by Errors.unexpectedItem for the given data,
 * while recycle does nothing.
 */
package app.ui.list;

import android.view.View;

import errors.Errors;

public final class ErrorViewHolder extends BaseViewHolder {
	public View view;

	public ErrorViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(Object data) {
		throw Errors.unexpectedItem(data);
	}

	@Override
	public void recycle() {
	}
}
