/*
 * Declares the smallest of the three constant tables, holding abc_vector_test plus the
 * notification_ and notify_ entries, each with the same number the other two tables give that
 * name.
 */
package app.resources.notification;

@SuppressWarnings("unused")
public final class NotificationResourceIds {
    /**
     * This is the only entry outside the notification group, and its value, 2131165275, sits far
     * below the run from 2131165390 to 2131165401 that follows.
     */
    public static final int abc_vector_test = 2131165275;
    public static final int notification_action_background = 2131165390;
    public static final int notification_bg = 2131165391;
    public static final int notification_bg_low = 2131165392;
    public static final int notification_bg_low_normal = 2131165393;
    public static final int notification_bg_low_pressed = 2131165394;
    public static final int notification_bg_normal = 2131165395;
    public static final int notification_bg_normal_pressed = 2131165396;
    public static final int notification_icon_background = 2131165397;
    public static final int notification_template_icon_bg = 2131165398;
    public static final int notification_template_icon_low_bg = 2131165399;
    public static final int notification_tile_bg = 2131165400;
    public static final int notify_panel_notification_icon_bg = 2131165401;

}
