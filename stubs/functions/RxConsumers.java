package functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * RxJava 2's do-nothing callbacks (io.reactivex.internal.functions.Functions) under their renamed
 * names.
 */
public final class RxConsumers {
    public static final Consumer emptyConsumer = Functions.emptyConsumer();
    public static final Action emptyAction = Functions.EMPTY_ACTION;

    private RxConsumers() {
    }
}
