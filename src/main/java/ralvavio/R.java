package ralvavio;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int color_button_text = com.samsung.accessory.hearablemgr.R.color.color_button_text;
        public static int color_button_text_grey = com.samsung.accessory.hearablemgr.R.color.color_button_text_grey;
        public static int color_text_ear_adaptation_select_sound = com.samsung.accessory.hearablemgr.R.color.color_text_ear_adaptation_select_sound;
        public static int color_text_ear_adaptation_unselect_sound = com.samsung.accessory.hearablemgr.R.color.color_text_ear_adaptation_unselect_sound;
        public static int fit_test_text_loose_color = com.samsung.accessory.hearablemgr.R.color.fit_test_text_loose_color;
        public static int fit_test_text_normal_color = com.samsung.accessory.hearablemgr.R.color.fit_test_text_normal_color;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_normal = com.samsung.accessory.hearablemgr.R.drawable.bg_normal;
        public static int bg_select = com.samsung.accessory.hearablemgr.R.drawable.bg_select;
        public static int button_shape = com.samsung.accessory.hearablemgr.R.drawable.button_shape;
        public static int button_shape_grey = com.samsung.accessory.hearablemgr.R.drawable.button_shape_grey;
        public static int sound = com.samsung.accessory.hearablemgr.R.drawable.sound;
        public static int sound_unselect = com.samsung.accessory.hearablemgr.R.drawable.sound_unselect;
    }

    public static final class id {
        private id() {}

        public static int button_2_line_layout = com.samsung.accessory.hearablemgr.R.id.button_2_line_layout;
        public static int button_customized = com.samsung.accessory.hearablemgr.R.id.button_customized;
        public static int button_standard = com.samsung.accessory.hearablemgr.R.id.button_standard;
        public static int image_customized = com.samsung.accessory.hearablemgr.R.id.image_customized;
        public static int image_fit_test_left = com.samsung.accessory.hearablemgr.R.id.image_fit_test_left;
        public static int image_fit_test_right = com.samsung.accessory.hearablemgr.R.id.image_fit_test_right;
        public static int image_standard = com.samsung.accessory.hearablemgr.R.id.image_standard;
        public static int layout_compare = com.samsung.accessory.hearablemgr.R.id.layout_compare;
        public static int layout_ear_fit_result = com.samsung.accessory.hearablemgr.R.id.layout_ear_fit_result;
        public static int layout_vi_animation = com.samsung.accessory.hearablemgr.R.id.layout_vi_animation;
        public static int radio_button_customized = com.samsung.accessory.hearablemgr.R.id.radio_button_customized;
        public static int radio_button_standard = com.samsung.accessory.hearablemgr.R.id.radio_button_standard;
        public static int text_button_1_line = com.samsung.accessory.hearablemgr.R.id.text_button_1_line;
        public static int text_button_2_line = com.samsung.accessory.hearablemgr.R.id.text_button_2_line;
        public static int text_customized = com.samsung.accessory.hearablemgr.R.id.text_customized;
        public static int text_ear_adaptation_contents1 = com.samsung.accessory.hearablemgr.R.id.text_ear_adaptation_contents1;
        public static int text_ear_adaptation_contents2 = com.samsung.accessory.hearablemgr.R.id.text_ear_adaptation_contents2;
        public static int text_ear_adaptation_title = com.samsung.accessory.hearablemgr.R.id.text_ear_adaptation_title;
        public static int text_fit_test_left_result = com.samsung.accessory.hearablemgr.R.id.text_fit_test_left_result;
        public static int text_fit_test_right_result = com.samsung.accessory.hearablemgr.R.id.text_fit_test_right_result;
        public static int text_standard = com.samsung.accessory.hearablemgr.R.id.text_standard;
        public static int toolbar = com.samsung.accessory.hearablemgr.R.id.toolbar;
    }

    public static final class layout {
        private layout() {}

        public static int activity_ear_adaptation = com.samsung.accessory.hearablemgr.R.layout.activity_ear_adaptation;
        public static int activity_ear_adaptation_guide = com.samsung.accessory.hearablemgr.R.layout.activity_ear_adaptation_guide;
    }

    public static final class raw {
        private raw() {}

        public static int ear_adaptation_result = com.samsung.accessory.hearablemgr.R.raw.ear_adaptation_result;
        public static int ear_adaptation_test = com.samsung.accessory.hearablemgr.R.raw.ear_adaptation_test;
    }

    public static final class string {
        private string() {}

        public static int back = com.samsung.accessory.hearablemgr.R.string.back;
        public static int back_button_dialog_desc = com.samsung.accessory.hearablemgr.R.string.back_button_dialog_desc;
        public static int button_test_again = com.samsung.accessory.hearablemgr.R.string.button_test_again;
        public static int check_how_to_tap_start = com.samsung.accessory.hearablemgr.R.string.check_how_to_tap_start;
        public static int ear_adaptation_compare_desc = com.samsung.accessory.hearablemgr.R.string.ear_adaptation_compare_desc;
        public static int ear_adaptation_compare_title = com.samsung.accessory.hearablemgr.R.string.ear_adaptation_compare_title;
        public static int ear_adaptation_poor_fit_left_good_right_poor = com.samsung.accessory.hearablemgr.R.string.ear_adaptation_poor_fit_left_good_right_poor;
        public static int ear_adaptation_poor_fit_left_poor_right_good = com.samsung.accessory.hearablemgr.R.string.ear_adaptation_poor_fit_left_poor_right_good;
        public static int ear_adaptation_poor_fit_left_poor_right_poor = com.samsung.accessory.hearablemgr.R.string.ear_adaptation_poor_fit_left_poor_right_poor;
        public static int ear_adaptation_poor_fit_title = com.samsung.accessory.hearablemgr.R.string.ear_adaptation_poor_fit_title;
        public static int ear_adaptation_processing_title = com.samsung.accessory.hearablemgr.R.string.ear_adaptation_processing_title;
        public static int ear_adaptation_ready_desc = com.samsung.accessory.hearablemgr.R.string.ear_adaptation_ready_desc;
        public static int ear_adaptation_test_skip = com.samsung.accessory.hearablemgr.R.string.ear_adaptation_test_skip;
        public static int ear_adaptation_test_stop = com.samsung.accessory.hearablemgr.R.string.ear_adaptation_test_stop;
        public static int fit_test_link = com.samsung.accessory.hearablemgr.R.string.fit_test_link;
        public static int good_fit = com.samsung.accessory.hearablemgr.R.string.good_fit;
        public static int keep_your_earbuds_in = com.samsung.accessory.hearablemgr.R.string.keep_your_earbuds_in;
        public static int poor_fit = com.samsung.accessory.hearablemgr.R.string.poor_fit;
        public static int put_your_earbuds_in_to_start = com.samsung.accessory.hearablemgr.R.string.put_your_earbuds_in_to_start;
        public static int stop_test_button = com.samsung.accessory.hearablemgr.R.string.stop_test_button;
    }
}
