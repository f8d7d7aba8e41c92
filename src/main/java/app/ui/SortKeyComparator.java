/*
 * A single Comparator for many element types, where sortKey chooses which fields are compared.
 * Callers must pass elements of the type their key expects, or the casts throw ClassCastException.
 * Most keys sort ascending, keys 6 and 13 put larger values first, and keys 10 and 15 combine
 * several fields.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.TrackItem;
import numbers.IntComparisons;
import pager.PageInfo;
import pager.PageLayoutParams;
import positions.IndexedItem;
import ranking.OrderedEntry;
import scoring.ScoredItem;
import viewsupport.ViewCompat;
import viewsupport.ViewElevation;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class SortKeyComparator implements Comparator {

	public final int sortKey;

	public SortKeyComparator(int sortKey) {

		this.sortKey = sortKey;
	}

	@Override
	public final int compare(Object object, Object object2) {
		switch (sortKey) {

			case 0:
				// Keys 0 and 4 both order songs by bpm, lowest first, using subtraction.
				return ((SongFile) object).bpm - ((SongFile) object2).bpm;
			case 1:
				// The artist page loader uses this key for album rows. Case is ignored, so for
				// example "abbey" sorts before "Blue".
				return ((TrackItem) object).albumName.compareToIgnoreCase(((TrackItem) object2).albumName);
			case 2:
				// Replacing "#" with "z" moves sharps after other suffixes. For example, "C", "Cm"
				// and "C#" compare as "C", "Cm" and "Cz", so "C#" comes last.
				return ((Chord) object).getDisplayName(BacktrackitApp.noteNamingConvention).replace("#", "z").compareTo(((Chord) object2).getDisplayName(BacktrackitApp.noteNamingConvention).replace("#", "z"));
			case 3:
				return ((String) object).replace("#", "z").compareTo(((String) object2).replace("#", "z"));
			case 4:
				return ((SongFile) object).bpm - ((SongFile) object2).bpm;
			case 5:
				return IntComparisons.compare(((OrderedEntry) object).order, ((OrderedEntry) object2).order);
			case 6:
				// The operands are swapped so that higher scores come first.
				return ((ScoredItem) object2).score() - ((ScoredItem) object).score();
			case 7:
				return ((View) object).getTop() - ((View) object2).getTop();
			case 8:
				return ((IndexedItem) object).index - ((IndexedItem) object2).index;
			case 9:
				return ((androidx.recyclerview.widget.r) object).a - ((androidx.recyclerview.widget.r) object2).a;
			case 10: {
				androidx.recyclerview.widget.B_2 first = (androidx.recyclerview.widget.B_2) object;
				androidx.recyclerview.widget.B_2 second = (androidx.recyclerview.widget.B_2) object2;
				RecyclerView firstView = first.d;
				// Entries whose d is null sort after entries whose d is not null.
				if ((firstView == null) != (second.d == null)) {
					return firstView == null ? 1 : -1;
				}
				boolean firstFlag = first.a;
				// After that, entries whose a is true come first, then entries with larger b, then
				// entries with smaller c.
				if (firstFlag != second.a) {
					return firstFlag ? -1 : 1;
				}
				int bDelta = second.b - first.b;
				if (bDelta != 0) {
					return bDelta;
				}
				return first.c - second.c;
			}
			case 11:
				return ((Comparable) object).compareTo((Comparable) object2);
			case 12:
				return ((String) object).replace("#", "z").compareTo(((String) object2).replace("#", "z"));
			case 13: {
				WeakHashMap animatorMap = ViewCompat.sViewPropertyAnimatorMap;
				float z1 = ViewElevation.getZ((View) object);
				float z2 = ViewElevation.getZ((View) object2);
				// higher views sort first
				if (z1 > z2) {
					return -1;
				} else if (z1 < z2) {
					return 1;
				}
				return 0;
			}
			case 14:
				return ((PageInfo) object).position - ((PageInfo) object2).position;
			case 15: {
				PageLayoutParams layoutParams = (PageLayoutParams) ((View) object).getLayoutParams();
				PageLayoutParams layoutParams2 = (PageLayoutParams) ((View) object2).getLayoutParams();
				boolean isDecor = layoutParams.isDecor;
				// Decor views sort after non-decor views, and within each group lower positions
				// come first.
				if (isDecor != layoutParams2.isDecor) {
					return isDecor ? 1 : -1;
				}
				return layoutParams.position - layoutParams2.position;
			}
			default:
				// Every key above 15, and any negative key, compares the operands as Long values.
				return Long.compare((Long) object, (Long) object2);
		}
	}
}
