package folders;

import kotlin.ResultKt;

/**
 * Kotlin's kotlin.ResultKt under a renamed name: throwOnFailure rethrows a failed Result.
 */
public final class FolderListing {
    private FolderListing() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
