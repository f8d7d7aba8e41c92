/*
 * Supplies the view model store (kind 0) or the creation extras (other kinds) of the owner held in
 * ownerLazy, whose value is read only when b is called.
 */
package Y6;

import Q7.f_2;

import androidx.lifecycle.g0_2;

public final class ViewModelOwnerLambda extends e8.j implements d8.a_2 {

  public final Object ownerLazy;
  public final int kind;

  public ViewModelOwnerLambda(f_2 ownerLazy, int kind) {
    super(0);
    this.kind = kind;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final Object b() {
    switch (kind) {
      case 0:
        return ((g0_2)((f_2)this.ownerLazy).getValue()).getViewModelStore();
      default: {
        g0_2 owner = (g0_2)((f_2)this.ownerLazy).getValue();
        // Uses the owner's default creation extras when it provides them
        androidx.lifecycle.j extrasOwner;
        if (owner instanceof androidx.lifecycle.j) {
          extrasOwner = (androidx.lifecycle.j) owner;
        } else {
          extrasOwner = null;
        }
        // Owners that are not androidx.lifecycle.j get P1.a_2.b instead.
        return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : P1.a_2.b;
      }
    }
  }
}
