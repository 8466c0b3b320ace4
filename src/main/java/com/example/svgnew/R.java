package com.example.svgnew;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * It should not be modified by hand.
 */

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040002;
        public static final int black_01=0x7f040049;
        public static final int black_05=0x7f04004e;
        public static final int black_1=0x7f040048;
        public static final int black_10=0x7f04004c;
        public static final int black_22=0x7f04004b;
        public static final int black_80=0x7f04004d;
        public static final int black_9=0x7f04004a;
        public static final int blue=0x7f040001;
        public static final int ca_7f7f7f=0x7f040039;
        public static final int ca_blue=0x7f040021;
        public static final int ca_blue_10_alpha=0x7f040027;
        public static final int ca_blue_10_darker=0x7f040025;
        public static final int ca_blue_10_lighter=0x7f04001f;
        public static final int ca_blue_20_darker=0x7f040026;
        public static final int ca_blue_20_lighter=0x7f04001e;
        public static final int ca_blue_50_transparent=0x7f040022;
        public static final int ca_blue_5_darker=0x7f040024;
        public static final int ca_blue_5_lighter=0x7f040020;
        public static final int ca_blue_hover=0x7f040023;
        public static final int ca_green=0x7f040011;
        public static final int ca_green_10_darker=0x7f04000f;
        public static final int ca_green_10_lighter=0x7f040014;
        public static final int ca_green_20_darker=0x7f04000e;
        public static final int ca_green_20_lighter=0x7f040015;
        public static final int ca_green_5_darker=0x7f040010;
        public static final int ca_green_5_lighter=0x7f040013;
        public static final int ca_green_hover=0x7f040012;
        public static final int ca_light_blue=0x7f04002c;
        public static final int ca_light_blue_10_darker=0x7f04002f;
        public static final int ca_light_blue_10_lighter=0x7f04002a;
        public static final int ca_light_blue_20_darker=0x7f040030;
        public static final int ca_light_blue_20_lighter=0x7f040029;
        public static final int ca_light_blue_5_darker=0x7f04002e;
        public static final int ca_light_blue_5_lighter=0x7f04002b;
        public static final int ca_light_blue_hover=0x7f04002d;
        public static final int ca_new_10_alpha=0x7f040028;
        public static final int ca_peace=0x7f040052;
        public static final int ca_peace_hover=0x7f040053;
        public static final int ca_purple=0x7f040034;
        public static final int ca_purple_10_darker=0x7f040037;
        public static final int ca_purple_10_lighter=0x7f040032;
        public static final int ca_purple_20_darker=0x7f040038;
        public static final int ca_purple_20_lighter=0x7f040031;
        public static final int ca_purple_5_darker=0x7f040036;
        public static final int ca_purple_5_lighter=0x7f040033;
        public static final int ca_purple_hover=0x7f040035;
        public static final int ca_red=0x7f04000a;
        public static final int ca_red_darker_10=0x7f04000d;
        public static final int ca_red_darker_5=0x7f04000c;
        public static final int ca_red_hover=0x7f04000b;
        public static final int ca_red_lighter_10=0x7f040008;
        public static final int ca_red_lighter_20=0x7f040007;
        public static final int ca_red_lighter_5=0x7f040009;
        public static final int ca_tea=0x7f040054;
        public static final int ca_tea_10=0x7f040055;
        public static final int ca_yellow=0x7f040019;
        public static final int ca_yellow_10_darker=0x7f04001c;
        public static final int ca_yellow_10_lighter=0x7f040017;
        public static final int ca_yellow_20_darker=0x7f04001d;
        public static final int ca_yellow_20_lighter=0x7f040016;
        public static final int ca_yellow_5_darker=0x7f04001b;
        public static final int ca_yellow_5_lighter=0x7f040018;
        public static final int ca_yellow_hover=0x7f04001a;
        public static final int clear_color=0x7f04004f;
        public static final int clear_color_alpha_1=0x7f040050;
        public static final int f9f9f9=0x7f04003a;
        public static final int grey_7=0x7f040045;
        public static final int grey_9=0x7f040046;
        public static final int grey_HW=0x7f040047;
        public static final int grey_a=0x7f040044;
        public static final int grey_b=0x7f040043;
        public static final int grey_c=0x7f040042;
        public static final int grey_d=0x7f040041;
        public static final int grey_e=0x7f040040;
        public static final int sendDarkColor=0x7f040006;
        public static final int sendLightColor=0x7f040004;
        public static final int sendMeduimColor=0x7f040005;
        public static final int slide_heading_color=0x7f040051;
        public static final int textFieldColor=0x7f040003;
        public static final int transparent=0x7f040000;
        public static final int white=0x7f04003b;
        public static final int white_alpha_20=0x7f04003d;
        public static final int white_alpha_30=0x7f04003c;
        public static final int white_alpha_5=0x7f04003e;
        public static final int white_alpha_70=0x7f04003f;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int a1=0x7f020001;
        public static final int and=0x7f020002;
        public static final int android=0x7f020003;
        public static final int b1=0x7f020004;
        public static final int blr=0x7f020005;
        public static final int c1=0x7f020006;
        public static final int circleimage=0x7f020007;
        public static final int d1=0x7f020008;
        public static final int e1=0x7f020009;
        public static final int f1=0x7f02000a;
        public static final int g1=0x7f02000b;
        public static final int gk=0x7f02000c;
        public static final int h1=0x7f02000d;
        public static final int i1=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int j1=0x7f020010;
        public static final int k1=0x7f020011;
        public static final int l=0x7f020012;
        public static final int l1=0x7f020013;
        public static final int lion=0x7f020014;
        public static final int lpha=0x7f020015;
        public static final int m1=0x7f020016;
        public static final int mediumbeard=0x7f020017;
        public static final int n1=0x7f020018;
        public static final int none=0x7f020019;
        public static final int o1=0x7f02001a;
        public static final int p1=0x7f02001b;
        public static final int q1=0x7f02001c;
        public static final int r1=0x7f02001d;
        public static final int s=0x7f02001e;
        public static final int s1=0x7f02001f;
        public static final int sample1=0x7f020020;
        public static final int stubble=0x7f020021;
        public static final int t1=0x7f020022;
        public static final int u1=0x7f020023;
        public static final int v1=0x7f020024;
        public static final int w1=0x7f020025;
        public static final int x=0x7f020026;
        public static final int x1=0x7f020027;
        public static final int xj=0x7f020028;
        public static final int y1=0x7f020029;
        public static final int z1=0x7f02002a;
    }
    public static final class id {
        public static final int action_settings=0x7f090001;
        public static final int mtile=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_tester=0x7f030001;
        public static final int activity_xmlparse=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f080000;
        public static final int tester=0x7f080001;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int title_activity_tester=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        /** Application theme.
        */
        public static final int AppTheme=0x7f070001;
    }
}
