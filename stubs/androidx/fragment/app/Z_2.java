package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * AndroidX's activity result contracts under one obfuscated name, chosen by kind: 2 asks for one
 * permission (RequestPermission, giving a Boolean), 3 creates a document (CreateDocument of any
 * type, giving its Uri); any other kind starts an activity for its result (StartActivityForResult).
 */
public final class Z_2 extends ActivityResultContract {
    public final int kind;
    public final ActivityResultContract contract;

    public Z_2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.contract = new ActivityResultContracts.RequestPermission();
                break;
            case 3:
                this.contract = new ActivityResultContracts.CreateDocument("*/*");
                break;
            default:
                this.contract = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }
}
