package androidx.fragment.app;

import android.os.Parcelable;

/**
 * Hands out the CREATORs of the fragment library's package-private saved states to code outside
 * this package.
 */
public final class FragmentStateCreators {
    public static final Parcelable.Creator BACK_STACK_RECORD_STATE = BackStackRecordState.CREATOR;
    public static final Parcelable.Creator BACK_STACK_STATE = BackStackState.CREATOR;
    public static final Parcelable.Creator LAUNCHED_FRAGMENT_INFO = FragmentManager.LaunchedFragmentInfo.CREATOR;
    public static final Parcelable.Creator FRAGMENT_MANAGER_STATE = FragmentManagerState.CREATOR;
    public static final Parcelable.Creator FRAGMENT_STATE = FragmentState.CREATOR;

    private FragmentStateCreators() {
    }
}
