package base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's small bottom-sheet fragments (a track's details and actions), dismissed from
 * their own buttons.
 */
public class BaseFragment extends BottomSheetDialogFragment {
}
