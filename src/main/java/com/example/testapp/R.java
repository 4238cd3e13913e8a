package com.example.testapp;

public final class R {

    public static final class color {
        public static final int actionbar_background_trans = 2131099674;
        public static final int amex_edit_text_hint_color = 2131099677;
        public static final int amex_list_icon_tint = 2131099678;
        public static final int amex_list_item_icon_tint = 2131099679;
        public static final int amex_list_item_tap = 2131099680;
        public static final int amex_page_button_icon_tint = 2131099681;
        public static final int amex_primary_text = 2131099682;
        public static final int amex_text_titlebar_text = 2131099685;
        public static final int amex_titlebar_icon_tint = 2131099686;
        public static final int app_background = 2131099689;
        public static final int app_background_utility = 2131099691;
        public static final int background_stat_box = 2131099697;
        public static final int black_38 = 2131099699;
        public static final int black_52 = 2131099700;
        public static final int box_score_box_background_period = 2131099705;
        public static final int box_score_box_background_total = 2131099706;
        public static final int calendar_detail_background = 2131099725;
        public static final int headline_icon_tint = 2131099872;
        public static final int list_icon_tint = 2131099880;
        public static final int list_item_icon_tint = 2131099881;
        public static final int list_item_tap = 2131099882;
        public static final int menu_list_background = 2131099969;
        public static final int nav_menu_icon_tint = 2131100028;
        public static final int nav_menu_text = 2131100029;
        public static final int nav_menu_text_sel = 2131100030;
        public static final int onboarding_action_button = 2131100041;
        public static final int onboarding_text_bg = 2131100044;
        public static final int page_button_icon_tint = 2131100047;
        public static final int radio_button_glow = 2131100058;
        public static final int radio_button_text = 2131100059;
        public static final int shadow_black = 2131100232;
        public static final int shadow_black_disabled = 2131100233;
        public static final int shadow_white = 2131100234;
        public static final int shadow_white_disabled = 2131100235;
        public static final int text_38 = 2131100267;
        public static final int text_52 = 2131100268;
        public static final int text_aa = 2131100269;
        public static final int text_black = 2131100270;
        public static final int text_black_disabled = 2131100271;
        public static final int text_general_text = 2131100276;
        public static final int text_general_text_title = 2131100277;
        public static final int text_light_gray = 2131100280;
        public static final int text_light_gray_disabled = 2131100281;
        public static final int text_nav_menu_shadow = 2131100282;
        public static final int text_nav_menu_text = 2131100283;
        public static final int text_page_button_text = 2131100285;
        public static final int text_page_button_text_disabled = 2131100286;
        public static final int text_verizon = 2131100290;
        public static final int text_white = 2131100291;
        public static final int text_white_disabled = 2131100292;
        public static final int ticket_hub_login_overlay_text = 2131100294;
        public static final int titlebar_icon_tint = 2131100296;
        public static final int widget_general_text = 2131100340;
        public static final int widget_highlight_text = 2131100341;
        public static final int widget_in_name = 2131100342;
        public static final int widget_score = 2131100343;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int titlebar_height = 2131165880;

        private dimen() {
        }
    }

    public static final class id {
        public static final int action_settings = 2131361992;
        public static final int loyalty_message = 2131364219;
        public static final int table_item_icon = 2131365571;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558433;
        public static final int loyalty_toast = 2131558979;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main = 2131623941;

        private menu() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131886515;
        public static final int app_name = 2131886732;
        public static final int hello_world = 2131887034;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131951624;
        public static final int AppTheme = 2131951625;
        public static final int text_general = 2131952771;

        private style() {
        }
    }

    private R() {
    }
}
