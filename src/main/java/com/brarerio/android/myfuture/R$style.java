/*
 * Maps style and theme resource names to int IDs in the same 0xPPTTEEEE form, with 0x7f as the
 * package byte and 0x0b as the type byte for every entry. Unlike the layout table, the lines are
 * in ASCII name order but the entry indices are not. Neighbouring lines therefore do not hold
 * neighbouring IDs, and no index can be inferred from a name's position in the list.
 */
package com.brarerio.android.myfuture;

public final class R$style {
    /**
     * AnimBottom is listed first yet holds index 6, while AppTheme, the ninth name, holds index 0.
     */
    public static final int AnimBottom = 0x7f0b0006;
    public static final int AnimFade = 0x7f0b0004;
    public static final int AnimFade2 = 0x7f0b0005;
    public static final int AnimHead = 0x7f0b0009;
    public static final int AnimTop = 0x7f0b0007;
    public static final int AnimTop2 = 0x7f0b0008;
    public static final int Anim_style = 0x7f0b000a;
    public static final int Anim_style2 = 0x7f0b000b;
    public static final int AppTheme = 0x7f0b0000;
    public static final int CustomProgressBarHorizontal = 0x7f0b001d;
    public static final int HeadScale = 0x7f0b0012;
    public static final int MoreAnimationFade = 0x7f0b0018;
    public static final int MyAlertDialog = 0x7f0b000f;
    public static final int MyCheckBox = 0x7f0b001e;
    public static final int MyCheckBox2 = 0x7f0b001f;
    public static final int MyCheckBox_custome = 0x7f0b0020;
    public static final int MyDialogStyle = 0x7f0b000e;
    public static final int MyDialogStyleBottom = 0x7f0b0010;
    public static final int MyDialogStyleTop = 0x7f0b0011;
    public static final int NPWidget = 0x7f0b0022;
    public static final int NPWidget_Holo_Light_NumberPicker = 0x7f0b0025;
    public static final int NPWidget_Holo_NumberPicker = 0x7f0b0024;
    public static final int NPWidget_NumberPicker = 0x7f0b0023;
    public static final int NoTitleBarDefaultBgTheme = 0x7f0b001c;
    public static final int NoTitleBarNoBgTheme = 0x7f0b001b;
    public static final int SelectionAnimationFade = 0x7f0b0019;
    /**
     * Theme_UMDefault sorts before Theme_UMDialog but takes 0x2f against 0x2e. Both come before
     * activityMainTheme because uppercase letters precede lowercase ones in ASCII.
     */
    public static final int Theme_UMDefault = 0x7f0b002f;
    public static final int Theme_UMDialog = 0x7f0b002e;
    public static final int activityMainTheme = 0x7f0b001a;
    public static final int bottom_line_edit_text_style = 0x7f0b0014;
    public static final int chat_content_date_style = 0x7f0b0001;
    public static final int chat_text_date_style = 0x7f0b0003;
    public static final int chat_text_name_style = 0x7f0b0002;
    public static final int devide_line_eee = 0x7f0b0013;
    public static final int dialog = 0x7f0b0015;
    public static final int horizontal_slide = 0x7f0b000c;
    public static final int nochancedialog = 0x7f0b0016;
    public static final int nornal_style = 0x7f0b000d;
    public static final int timepopwindow_anim_style = 0x7f0b0021;
    public static final int transdialog = 0x7f0b0017;
    public static final int umeng_socialize_action_bar_item_im = 0x7f0b0027;
    public static final int umeng_socialize_action_bar_item_tv = 0x7f0b0028;
    public static final int umeng_socialize_action_bar_itemlayout = 0x7f0b0026;
    public static final int umeng_socialize_dialog_anim_fade = 0x7f0b002c;
    public static final int umeng_socialize_dialog_animations = 0x7f0b002b;
    public static final int umeng_socialize_divider = 0x7f0b0030;
    public static final int umeng_socialize_edit_padding = 0x7f0b0032;
    public static final int umeng_socialize_list_item = 0x7f0b0031;
    public static final int umeng_socialize_popup_dialog = 0x7f0b002a;
    public static final int umeng_socialize_popup_dialog_anim = 0x7f0b0029;
    /**
     * The highest index in this table is 0x32, held by umeng_socialize_edit_padding. This last
     * line holds 0x2d, so the largest value does not sit at the end.
     */
    public static final int umeng_socialize_shareboard_animation = 0x7f0b002d;
}
