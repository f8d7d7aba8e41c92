/*
 * Factory that builds an ExecutorScheduler around one of four qualified executors taken from the
 * container passed to create. The four constants differ only in kind, and create switches on that
 * kind to choose the Blocking, Lightweight, Background or UiThread Executor key, null-checks the
 * returned value, casts it and wraps it. Each create call makes a new scheduler object.
 */
package app.executor;

import checks.NullChecks;

import com.google.android.gms.common.internal.g_2;

import components.InstanceFactory;
import components.QualifiedKey;

import java.util.concurrent.Executor;

import qualifiers.Background;
import qualifiers.Blocking;
import qualifiers.Lightweight;
import qualifiers.UiThread;

import scheduling.ExecutorScheduler;

public final class ExecutorProvider implements InstanceFactory {
   /**
    * Selects the qualifier: 0 Blocking, 1 Lightweight, 2 Background, and 3 or any other value
    * UiThread.
    */
   public final int kind;
   public static final ExecutorProvider BACKGROUND_EXECUTOR = new ExecutorProvider(2);
   public static final ExecutorProvider BLOCKING_EXECUTOR = new ExecutorProvider(0);
   public static final ExecutorProvider LIGHTWEIGHT_EXECUTOR = new ExecutorProvider(1);
   public static final ExecutorProvider UI_EXECUTOR = new ExecutorProvider(3);

   public ExecutorProvider(int kind) {
      this.kind = kind;
   }

   // Each kind wraps the executor registered under its qualifier.
   @Override
   public final Object create(g_2 container) {
      switch(this.kind) {
         case 0:
            Object instance = container.c(new QualifiedKey(Blocking.class, Executor.class));
            NullChecks.requireValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
            Executor executor = (Executor)instance;
            return new ExecutorScheduler(executor);
         case 1:
            instance = container.c(new QualifiedKey(Lightweight.class, Executor.class));
            NullChecks.requireValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
            executor = (Executor)instance;
            return new ExecutorScheduler(executor);
         case 2:
            instance = container.c(new QualifiedKey(Background.class, Executor.class));
            NullChecks.requireValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
            executor = (Executor)instance;
            return new ExecutorScheduler(executor);
         // Reached by UI_EXECUTOR's kind 3 and by every kind outside 0 to 2, such as -1 or 7.
         default:
            instance = container.c(new QualifiedKey(UiThread.class, Executor.class));
            NullChecks.requireValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
            executor = (Executor)instance;
            return new ExecutorScheduler(executor);
      }
   }
}
