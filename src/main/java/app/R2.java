package app;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class LayoutId {
        public static final int answer_view = R.layout.answer_view;
        public static final int audio_flipper = R.layout.audio_flipper;
        public static final int audio_prompt_card = R.layout.audio_prompt_card;
        public static final int card_item = R.layout.card_item;
        public static final int checked_text = R.layout.checked_text;
        public static final int criteria_form = R.layout.criteria_form;
        public static final int image_text_layout = R.layout.image_text_layout;
        public static final int profile_flipper = R.layout.app_profile_flipper;
        public static final int recycler_toolbar = R.layout.recycler_toolbar;
    }

    public static final class ViewId {
        public static final int action_button = R.id.action_button;
        public static final int answer_input = R.id.answer_input;
        public static final int answer_input_layout = R.id.answer_input_layout;
        public static final int audio_action_button = R.id.audio_action_button;
        public static final int audio_card = R.id.audio_card;
        public static final int audio_prompt = R.id.audio_prompt;
        public static final int audio_subtitle_text = R.id.audio_subtitle_text;
        public static final int audio_title_text = R.id.audio_title_text;
        public static final int card = R.id.card;
        public static final int content_layout = R.id.content_layout;
        public static final int criteria_content_layout = R.id.criteria_content_layout;
        public static final int criteria_header = R.id.criteria_header;
        public static final int criteria_subtitle_text = R.id.criteria_subtitle_text;
        public static final int criteria_title_text = R.id.criteria_title_text;
        public static final int header_icon = R.id.header_icon;
        public static final int icon_end = R.id.icon_end;
        public static final int icon_image = R.id.icon_image;
        public static final int icon_start = R.id.icon_start;
        public static final int label_text = R.id.label_text;
        public static final int list_subtitle_text = R.id.list_subtitle_text;
        public static final int list_title_text = R.id.list_title_text;
        public static final int player_view = R.id.player_view;
        public static final int prompt = R.id.prompt;
        public static final int recycler_view = R.id.recycler_view;
        public static final int scroll_view = R.id.scroll_view;
        public static final int submit_button = R.id.submit_button;
        public static final int subtitle_text = R.id.subtitle_text;
        public static final int title_text = R.id.title_text;
        public static final int toolbar = R.id.toolbar;
    }

    public static final class attr {
        public static final int qcmAnswerSelectedTextColor = R.attr.qcmAnswerSelectedTextColor;
        public static final int qcmAnswerTextColor = R.attr.qcmAnswerTextColor;
    }

    public static final class string {
        public static final int qcm_error_button = R.string.qcm_error_button;
        public static final int qcm_error_description = R.string.qcm_error_description;
        public static final int qcm_error_title = R.string.qcm_error_title;
        public static final int qcm_result_hint = R.string.qcm_result_hint;
        public static final int qcm_result_hint_variant = R.string.qcm_result_hint_variant;
    }
}
