/*
 * Maps notification type codes to constants that carry a display order and a label string
 * resource. fromCode turns a code back into its constant. Constants built with only a code and an
 * order get the notification_default label. The order values are not consecutive.
 */
package notifications;

import java.io.Serializable;

import androidx.annotation.Nullable;

import labels.R;

public enum EventType implements Serializable {
    MAIL("BAL", 0, R.string.notification_mail),
    VISIT("VIS", 1, R.string.notification_visit),
    FAVORITE("FAV", 3, R.string.notification_favorite),
    PHOTO_ALBUM("MOB_PHOTO_ALBUM", 4),
    PHOTO_UPLOAD("MOB_PHOTO_UPLOAD", 5),
    PHOTO_VALIDATED("MOB_PHOTO_VALIDATED", 6),
    PHOTO_REJECTED("MOB_PHOTO_REJECTED", 7),
    ESSAY_VALIDATED("MOB_ESSAY_VALIDATED", 10),
    ESSAY_REJECTED("MOB_ESSAY_REJECTED", 11),
    PROMO_BOOST("MOB_PROMO_BOOST", 12),
    PROMO_BOOST_DONE("MOB_PROMO_BOOST_DONE", 13),
    PROMO_SHUFFLE("MOB_PROMO_SHUFFLE", 14),
    PROMO_D6("MOB_PROMO_D6", 15),
    EVENTS_INVITE("MOB_EVENTS_INVITE", 16),
    EVENTS_REMINDER("MOB_EVENTS_REMINDER", 17),
    SINGLES_AROUND_ME("MOB_SINGLES_AROUND_ME", 18),
    DAILY_ACTIVITY("MOB_DAILY_ACTIVITY", 19),
    RATING("MOB_RATING", 20),
    SAVED_SEARCH("MOB_SAVED_SEARCH", 21),
    ONLINE("MOB_ONLINE", 22),
    SEARCH("MOB_CREATION_SEARCH", 23),
    NON_REG("MOB_NON_REG", 24),
    PUSH_SO("MOB_PUSH_SO", 25),
    INCOGNITO("MOB_INCOGNITO", 26),
    PASS_PAYMENT("MOB_PASS_PAYMENT", 27),
    OPTIONS("MOB_OPTIONS", 28),
    VENUS("MOB_VENUS", 30),
    EDIT_PROFILE("MOB_EDIT_PROFILE", 33),
    ME_UNIVERSE("ME_UNIVERSE", 34),
    PROFILE_SWIPE_ONLINE("MOB_PROFILE_SWIPE_ONLINE", 35),
    PROFILE_SWIPE_BEHAVIOUR("MOB_PROFILE_SWIPE_BEHAVIOUR", 37),
    PROFILE_SWIPE_SHUFFLE("MOB_PROFILE_SWIPE_SHUFFLE", 38),
    PROFILE_SWIPE_AROUND_ME("MOB_PROFILE_SWIPE_AROUND_ME", 39),
    PROFILE_SWIPE_FAVS("MOB_PROFILE_SWIPE_FAVS", 40),
    PROFILE_SWIPE_SEARCH("MOB_PROFILE_SWIPE_SEARCH", 41);

    /**
     * These fields are mutable through setters. A change alters the single shared constant for the
     * rest of the process, and a changed code also changes what fromCode matches. Enum
     * serialization keeps only the name, so these values are not carried along.
     */
    public int labelRes;
    public int order;
    public String code;

    EventType(String v, int order, int labelRes) {
        code = v;
        this.order = order;
        this.labelRes = labelRes;
    }

    EventType(String v, int order) {
        code = v;
        this.order = order;
        this.labelRes = R.string.notification_default;
    }

    /**
     * Linear scan in declaration order, comparing codes case-sensitively. A null or unknown code
     * returns null. For example, "VIS" returns VISIT and "vis" returns null. If two constants were
     * given the same code, the first declared would win.
     */
    @Nullable
    public static EventType fromCode(@Nullable String code) {
        for (EventType eventType : EventType.values())
            if (eventType.code.equals(code)) return eventType;
        return null;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getOrder() {
        return order;
    }

    public String getCode() {
        return code;
    }

    public void setLabelRes(int labelRes) {
        this.labelRes = labelRes;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
