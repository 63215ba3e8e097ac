package app.lorvivo;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class MembersResources {
    public static final class MembersIds {
        public static final int D4 = R.id.loader;
        public static final int O2 = R.id.action_button;
        public static final int P2 = R.id.title_text;
        public static final int Q2 = R.id.avatar;
        public static final int R2 = R.id.view;
        public static final int S2 = R.id.subtitle_text;
        public static final int b3 = R.id.error_list;
        public static final int c1 = R.id.fragment_container;
        public static final int ja = R.id.toolbar;
        public static final int k5 = R.id.members_list;
    }

    public static final class MembersLayouts {
        public static final int g0 = R.layout.lorvivo_toolbar_list;
        public static final int h0 = R.layout.lorvivo_members_list;
        public static final int o0 = R.layout.lorvivo_member_card;
    }
}
