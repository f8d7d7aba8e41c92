/*
 * Saved view state that adds a map of named Bundles to the parent's state. Writing stores the
 * parent state, the entry count, the keys as a string array, then the bundles as a typed array.
 * The Parcel constructor reads them back in that same order and refills the map, so the two must
 * change together.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.IndexedMap;

import androidx.customview.view.AbsSavedState;

import parcel.SavedStateCreator;

public final class ExtendableSavedState extends AbsSavedState {
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator(15);
   public final IndexedMap states;

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      this.states = new IndexedMap(0);
   }

   public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // Keys and bundles are read into arrays sized by this count; a count of 0 yields an empty
      // map.
      int count = parcel.readInt();
      String[] keys = new String[count];
      parcel.readStringArray(keys);
      Bundle[] bundles = new Bundle[count];
      parcel.readTypedArray(bundles, Bundle.CREATOR);
      this.states = new IndexedMap(count);

      for(int i = 0; i < count; ++i) {
         this.states.put(keys[i], bundles[i]);
      }

   }

   @Override
   public final String toString() {
      String hash = Integer.toHexString(System.identityHashCode(this));
      String statesText = String.valueOf(this.states);
      StringBuilder text = new StringBuilder(hash.length() + 65 + statesText.length());
      text.append("ExtendableSavedState{");
      text.append(hash);
      text.append(" states=");
      text.append(statesText);
      text.append("}");
      return text.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      // The flags argument goes only to the parent; after that i is reused as the loop index.
      super.writeToParcel(parcel, i);
      IndexedMap states = this.states;
      int count = states.size;
      parcel.writeInt(count);
      String[] keys = new String[count];
      Bundle[] bundles = new Bundle[count];

      for(i = 0; i < count; ++i) {
         keys[i] = (String)states.keyAt(i);
         bundles[i] = (Bundle)states.valueAt(i);
      }

      parcel.writeStringArray(keys);
      parcel.writeTypedArray(bundles, 0);
   }
}
