package androidx.appcompat.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Stand-in for appcompat's AlertController under its obfuscated name, as its button click code
 * reads it: the three buttons (n, r, v), the message each sends (p, t, x), the handler (P) and
 * the dialog (b).
 */
public class e_2 {
    public Object b;
    public View n;
    public Message p;
    public View r;
    public Message t;
    public View v;
    public Message x;
    public Handler P;
}
