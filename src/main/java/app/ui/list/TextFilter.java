/*
 * Declares one method, filter, that takes a String and returns a boolean.
 */
package app.ui.list;

public interface TextFilter {
	boolean filter(String text);
}
