package app.filter;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ChatMessage {
    public static final class id {
        public static final int first_shimmer_view = R.id.first_shimmer_view;
        public static final int include_card1 = R.id.include_card1;
        public static final int include_card2 = R.id.include_card2;
        public static final int include_card3 = R.id.include_card3;
        public static final int include_card4 = R.id.include_card4;
        public static final int include_card5 = R.id.include_card5;
        public static final int include_card6 = R.id.include_card6;
        public static final int include_card7 = R.id.include_card7;
        public static final int include_card8 = R.id.include_card8;
        public static final int include_card9 = R.id.include_card9;
        public static final int label_view = R.id.label_view;
        public static final int label_view1 = R.id.label_view1;
        public static final int label_view2 = R.id.label_view2;
        public static final int layout_skeleton_iv = R.id.layout_skeleton_iv;
        public static final int layout_skeleton_rl = R.id.layout_skeleton_rl;
        public static final int layout_skeleton_sm = R.id.layout_skeleton_sm;
        public static final int layout_skeleton_title_cl = R.id.layout_skeleton_title_cl;
        public static final int second_shimmer_view = R.id.second_shimmer_view;
        public static final int switch_container = R.id.switch_container;
        public static final int switch_icon_iv = R.id.switch_icon_iv;
        public static final int switch_sm = R.id.switch_sm;
        public static final int switch_title_tv = R.id.switch_title_tv;
        public static final int third_shimmer_view = R.id.third_shimmer_view;
    }

    public static final class layout {
        public static final int card_switch = R.layout.card_switch;
        public static final int skeleton_layout = R.layout.skeleton_layout;
    }
}
