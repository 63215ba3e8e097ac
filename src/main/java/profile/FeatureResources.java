package profile;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class FeatureResources {
    public static final class FeatureIds {
        public static final int action_fab = R.id.action_fab;
        public static final int fifth_chip = R.id.fifth_chip;
        public static final int first_chip = R.id.first_chip;
        public static final int first_fragment = R.id.first_fragment;
        public static final int fourth_chip = R.id.fourth_chip;
        public static final int guideline_1 = R.id.guideline_1;
        public static final int guideline_2 = R.id.guideline_2;
        public static final int guideline_3 = R.id.guideline_3;
        public static final int guideline_4 = R.id.guideline_4;
        public static final int guideline_5 = R.id.guideline_5;
        public static final int guideline_6 = R.id.guideline_6;
        public static final int second_chip = R.id.second_chip;
        public static final int second_fragment = R.id.second_fragment;
        public static final int second_layout = R.id.second_layout;
        public static final int shimmer_1 = R.id.shimmer_1;
        public static final int shimmer_2 = R.id.shimmer_2;
        public static final int shimmer_3 = R.id.shimmer_3;
        public static final int shimmer_4 = R.id.shimmer_4;
        public static final int shimmer_5 = R.id.shimmer_5;
        public static final int shimmer_6 = R.id.shimmer_6;
        public static final int shimmer_7 = R.id.shimmer_7;
        public static final int shimmer_8 = R.id.shimmer_8;
        public static final int shimmer_9 = R.id.shimmer_9;
        public static final int sixth_chip = R.id.sixth_chip;
        public static final int spacer = R.id.spacer;
        public static final int subtitle_text = R.id.subtitle_text;
        public static final int third_chip = R.id.third_chip;
        public static final int title_text = R.id.title_text;
        public static final int toolbar = R.id.toolbar;
    }

    public static final class FeatureLayouts {
        public static final int card_fragment = R.layout.card_fragment;
        public static final int chip_shimmer = R.layout.chip_shimmer;
        public static final int fab_layout = R.layout.fab_layout;
    }
}
