package K4;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material's BottomSheetDialogFragment under its obfuscated name; the app's sheets extend it.
 */
public class j extends BottomSheetDialogFragment {
}
