package app.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Thin stand-in for material's BottomSheetDialogFragment under the name the options sheets extend.
 */
public class BaseFragment extends BottomSheetDialogFragment {
}
