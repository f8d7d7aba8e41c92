/*
 * Supplies random request codes through the zero-argument method b(); REQUEST_CODE_GENERATOR is
 * one shared instance built with arity 0.
 */
package activityresult;

import e8.j;

import d8.a_2;

import h8.d_2;

public final class RequestCodeGenerator extends j implements a_2 {
   public static final RequestCodeGenerator REQUEST_CODE_GENERATOR = new RequestCodeGenerator(0);

   /**
    * The bound 2147418112 plus the offset 65536 equals Integer.MAX_VALUE + 1, and nextInt's bound
    * is exclusive, so the largest code is exactly Integer.MAX_VALUE and nothing overflows.
    */
   @Override
   public final Object b() {
      // random request code in the range [65536, Integer.MAX_VALUE]
      return d_2.A.a().nextInt(2147418112) + 65536;
   }

   public RequestCodeGenerator(int arity) {
      super(arity);
   }
}
