/*
 * Exposes integer identifiers for notification background and icon drawables as static fields that
 * are not final, so their values can be reassigned at runtime.
 */
package androidx.loader;

public final class R$drawable {
    public static int notification_action_background = 2131231258;
    public static int notification_bg = 2131231259;
    public static int notification_bg_low = 2131231260;
    public static int notification_bg_low_normal = 2131231261;
    public static int notification_bg_low_pressed = 2131231262;
    public static int notification_bg_normal = 2131231263;
    public static int notification_bg_normal_pressed = 2131231264;
    public static int notification_icon_background = 2131231265;
    public static int notification_template_icon_bg = 2131231267;
    public static int notification_template_icon_low_bg = 2131231268;
    public static int notification_tile_bg = 2131231269;
    public static int notify_panel_notification_icon_bg = 2131231270;

    /**
     * Private so the class only holds static identifiers and cannot be instantiated from outside.
     */
    private R$drawable() {
    }
}
