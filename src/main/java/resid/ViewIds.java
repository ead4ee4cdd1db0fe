/*
 * Lists int constants, one per view id name, as public static final fields with no methods or
 * state; code uses a name to get its fixed value. Each value is larger than the one before it, in
 * the same order as the alphabetically sorted names. All 28 values are distinct. An added entry
 * keeps that ordering only if it is placed by name and given a value between those of its
 * neighbours.
 */
package resid;

public final class ViewIds {

    public static final int action_container = 0x7f08000e;
    public static final int action_divider = 0x7f080010;
    public static final int action_image = 0x7f080011;
    public static final int action_text = 0x7f08001a;
    public static final int actions = 0x7f08001b;
    public static final int async = 0x7f08002d;
    public static final int blocking = 0x7f080034;
    public static final int chronometer = 0x7f080046;
    public static final int forever = 0x7f080079;
    public static final int icon = 0x7f080086;
    public static final int icon_group = 0x7f080087;
    public static final int info = 0x7f08008c;
    public static final int italic = 0x7f08008f;
    public static final int line1 = 0x7f0800a5;
    public static final int line3 = 0x7f0800a6;
    public static final int normal = 0x7f0800cb;
    public static final int notification_background = 0x7f0800cc;
    public static final int notification_main_column = 0x7f0800cd;
    public static final int notification_main_column_container = 0x7f0800ce;
    public static final int right_icon = 0x7f0800e4;
    public static final int right_side = 0x7f0800e5;
    public static final int tag_transition_group = 0x7f08011a;
    public static final int tag_unhandled_key_event_manager = 0x7f08011b;
    public static final int tag_unhandled_key_listeners = 0x7f08011c;
    public static final int text = 0x7f08011d;
    public static final int text2 = 0x7f08011e;
    public static final int time = 0x7f080126;
    public static final int title = 0x7f080127;
}
