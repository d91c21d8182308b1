package com.selvitec.collagemaker;

public final class R {
    public static final class anim {
        public static final int disappear=0x7f040000;
        public static final int grow_from_bottom=0x7f040001;
        public static final int grow_from_bottomleft_to_topright=0x7f040002;
        public static final int grow_from_bottomright_to_topleft=0x7f040003;
        public static final int grow_from_top=0x7f040004;
        public static final int grow_from_topleft_to_bottomright=0x7f040005;
        public static final int grow_from_topright_to_bottomleft=0x7f040006;
        public static final int pump_bottom=0x7f040007;
        public static final int pump_top=0x7f040008;
        public static final int rail=0x7f040009;
        public static final int shrink_from_bottom=0x7f04000a;
        public static final int shrink_from_bottomleft_to_topright=0x7f04000b;
        public static final int shrink_from_bottomright_to_topleft=0x7f04000c;
        public static final int shrink_from_top=0x7f04000d;
        public static final int shrink_from_topleft_to_bottomright=0x7f04000e;
        public static final int shrink_from_topright_to_bottomleft=0x7f04000f;
    }
    public static final class array {
        public static final int themeArray=0x7f060000;
        public static final int themeValues=0x7f060001;
    }
    public static final class attr {
        public static final int editCollageBackgroundColor=0x7f010000;
        public static final int pageViewBackgroundColor=0x7f010001;
        public static final int pageViewHeaderTextColor=0x7f010002;
        public static final int ab_backgroundDrawable=0x7f010003;
        public static final int tabBackgroundDrawable=0x7f010004;
        public static final int selectedItemsBackground=0x7f010005;
        public static final int abTextColor=0x7f010006;
        public static final int tabTextColor=0x7f010007;
    }
    public static final class color {
        public static final int violet=0x7f070001;
        public static final int blue=0x7f070000;
        public static final int gray=0x7f070002;
        public static final int somecolor2=0x7f070003;
        public static final int background=0x7f070004;
        public static final int panelsBackground=0x7f070005;
        public static final int layout_thumbnail=0x7f070006;
        public static final int selected_item_background=0x7f070007;
        public static final int ab_text=0x7f070008;
        public static final int green_tab_page_background=0x7f070009;
        public static final int green_tab_page_text_color=0x7f07000a;
        public static final int green_selectedItemBackground=0x7f07000b;
        public static final int green_abTextColor=0x7f07000c;
        public static final int green_tabTextColor=0x7f07000d;
        public static final int blue_tab_page_background=0x7f07000e;
        public static final int blue_tab_page_text_color=0x7f07000f;
        public static final int blue_selectedItemBackground=0x7f070010;
        public static final int blue_abTextColor=0x7f070011;
        public static final int blue_tabTextColor=0x7f070012;
        public static final int red_tab_page_background=0x7f070013;
        public static final int red_tab_page_text_color=0x7f070014;
        public static final int red_selectedItemBackground=0x7f070015;
        public static final int red_abTextColor=0x7f070016;
        public static final int red_tabTextColor=0x7f070017;
        public static final int violet_tab_page_background=0x7f070018;
        public static final int violet_tab_page_text_color=0x7f070019;
        public static final int violet_selectedItemBackground=0x7f07001a;
        public static final int violet_abTextColor=0x7f07001b;
        public static final int violet_tabTextColor=0x7f07001c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int bottom_panel_height=0x7f080002;
        public static final int bottom_panel_icon_height=0x7f080003;
        public static final int buttons_spacing=0x7f080004;
    }
    public static final class drawable {
        public static final int action_item_btn=0x7f020000;
        public static final int action_item_selected=0x7f020001;
        public static final int arrow_down=0x7f020002;
        public static final int arrow_up=0x7f020003;
        public static final int background_selector_blue=0x7f020004;
        public static final int background_selector_green=0x7f020005;
        public static final int background_selector_red=0x7f020006;
        public static final int background_selector_violet=0x7f020007;
        public static final int bckg_000=0x7f020008;
        public static final int bckg_001=0x7f020009;
        public static final int bckg_002=0x7f02000a;
        public static final int bckg_003=0x7f02000b;
        public static final int bckg_004=0x7f02000c;
        public static final int bckg_005=0x7f02000d;
        public static final int bckg_006=0x7f02000e;
        public static final int colors_vectorportal=0x7f02000f;
        public static final int export=0x7f020010;
        public static final int folder_up=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int ic_menu_share_dark=0x7f020013;
        public static final int icon_aspect_ratio=0x7f020014;
        public static final int icon_background=0x7f020015;
        public static final int icon_borders=0x7f020016;
        public static final int icon_change_image=0x7f020017;
        public static final int icon_flip_horizontal=0x7f020018;
        public static final int icon_flip_vertical=0x7f020019;
        public static final int icon_grid=0x7f02001a;
        public static final int icon_layout=0x7f02001b;
        public static final int icon_move_down=0x7f02001c;
        public static final int icon_move_left=0x7f02001d;
        public static final int icon_move_right=0x7f02001e;
        public static final int icon_move_up=0x7f02001f;
        public static final int icon_ratio_landscape=0x7f020020;
        public static final int icon_ratio_portrait=0x7f020021;
        public static final int icon_rotate_90=0x7f020022;
        public static final int icon_rotate_left=0x7f020023;
        public static final int icon_rotate_right=0x7f020024;
        public static final int icon_swap=0x7f020025;
        public static final int icon_zoom_in=0x7f020026;
        public static final int icon_zoom_out=0x7f020027;
        public static final int layout_1=0x7f020028;
        public static final int layout_2=0x7f020029;
        public static final int layout_3=0x7f02002a;
        public static final int layout_4=0x7f02002b;
        public static final int layout_5=0x7f02002c;
        public static final int layout_6=0x7f02002d;
        public static final int layout_7=0x7f02002e;
        public static final int layout_8=0x7f02002f;
        public static final int layout_9=0x7f020030;
        public static final int list_background=0x7f020031;
        public static final int main_background=0x7f020032;
        public static final int main_background_repeating=0x7f020033;
        public static final int no_background=0x7f020034;
        public static final int open_image=0x7f020035;
        public static final int popup=0x7f020036;
        public static final int save=0x7f020037;
        public static final int solid=0x7f020038;
        public static final int swap=0x7f020039;
        public static final int tab_indicator_ab_example=0x7f02003a;
        public static final int tab_selected_example=0x7f02003b;
        public static final int tab_selected_focused_example=0x7f02003c;
        public static final int tab_selected_pressed_example=0x7f02003d;
        public static final int tab_unselected_example=0x7f02003e;
        public static final int tab_unselected_focused_example=0x7f02003f;
        public static final int tab_unselected_pressed_example=0x7f020040;
        public static final int ab_text=0x7f020041;
        public static final int green_ab_background=0x7f020042;
        public static final int green_tab_background=0x7f020043;
        public static final int blue_ab_background=0x7f020044;
        public static final int blue_tab_background=0x7f020045;
        public static final int red_ab_background=0x7f020046;
        public static final int red_tab_background=0x7f020047;
        public static final int violet_tab_background=0x7f020049;
        public static final int violet_ab_background=0x7f020048;
    }
    public static final class id {
        public static final int iv_icon=0x7f0c0000;
        public static final int tv_title=0x7f0c0001;
        public static final int topFrameLayout=0x7f0c0002;
        public static final int collageView=0x7f0c0003;
        public static final int main_buttons=0x7f0c0004;
        public static final int selected_box_buttons=0x7f0c0005;
        public static final int pager=0x7f0c0006;
        public static final int itemsContainerRelativeView=0x7f0c0007;
        public static final int descriptionTextView=0x7f0c0008;
        public static final int iconImageView=0x7f0c0009;
        public static final int itemsContainerLinearLayout=0x7f0c000a;
        public static final int imageView=0x7f0c000b;
        public static final int aspectRationLayout=0x7f0c000c;
        public static final int aspectRationLayout2=0x7f0c000d;
        public static final int orientationImageView=0x7f0c000e;
        public static final int dividerImageView=0x7f0c000f;
        public static final int aspectRatioTwoWayView=0x7f0c0010;
        public static final int backgroundLayout=0x7f0c0011;
        public static final int layoutLayout2=0x7f0c0012;
        public static final int selectBackgroundTypeImageView=0x7f0c0013;
        public static final int backgroundsTwoWayView=0x7f0c0014;
        public static final int resolutionLayout=0x7f0c0015;
        public static final int resolutionSpinner=0x7f0c0016;
        public static final int fileFormatLayout=0x7f0c0017;
        public static final int fileFormatSpinner=0x7f0c0018;
        public static final int selectFolderLinearLayout=0x7f0c0019;
        public static final int exportLocationTextView=0x7f0c001a;
        public static final int exportButton=0x7f0c001b;
        public static final int folderNameTextView=0x7f0c001c;
        public static final int gridview=0x7f0c001d;
        public static final int savedCollagesGridView=0x7f0c001e;
        public static final int layoutLayout=0x7f0c001f;
        public static final int selectNumImagesInLayoutImageView=0x7f0c0020;
        public static final int layoutDesignsTwoWayView=0x7f0c0021;
        public static final int mainButtonsTwoWayView=0x7f0c0022;
        public static final int scroller=0x7f0c0023;
        public static final int tracks=0x7f0c0024;
        public static final int arrow_up=0x7f0c0025;
        public static final int arrow_down=0x7f0c0026;
        public static final int buttons=0x7f0c0027;
        public static final int okButton=0x7f0c0028;
        public static final int cancelButton=0x7f0c0029;
        public static final int foldersListView=0x7f0c002a;
        public static final int borderLayout=0x7f0c002c;
        public static final int selectedImageButtonsTwoWayView=0x7f0c002b;
        public static final int imageBorderSeekBar=0x7f0c002d;
        public static final int inBetweenImagesBorderSeekBar=0x7f0c002e;
        public static final int roundedCornersSeekBar=0x7f0c002f;
        public static final int spinnerTarget=0x7f0c0030;
        public static final int textLinearLayout=0x7f0c0031;
        public static final int action_save_collage=0x7f0c0032;
        public static final int action_export=0x7f0c0033;
        public static final int action_share=0x7f0c0034;
        public static final int action_settings=0x7f0c0035;
    }
    public static final class layout {
        public static final int action_item_horizontal=0x7f030000;
        public static final int action_item_vertical=0x7f030001;
        public static final int action_item_vertical_text_below=0x7f030002;
        public static final int activity_edit_collage=0x7f030003;
        public static final int activity_start=0x7f030004;
        public static final int adapter_aspect_ratio=0x7f030005;
        public static final int adapter_one_image=0x7f030006;
        public static final int adapter_selected_image_button=0x7f030007;
        public static final int all_layouts_adapter_header_item=0x7f030008;
        public static final int all_layouts_adapter_item=0x7f030009;
        public static final int aspect_ratio_picker_include=0x7f03000a;
        public static final int background_picker_include=0x7f03000b;
        public static final int export_dialog=0x7f03000c;
        public static final int folder_adapter_item=0x7f03000d;
        public static final int fragment_all_layouts=0x7f03000e;
        public static final int fragment_saved_collages=0x7f03000f;
        public static final int horiz_separator=0x7f030010;
        public static final int layout_picker_include=0x7f030011;
        public static final int main_buttons_include=0x7f030012;
        public static final int popup_horizontal=0x7f030013;
        public static final int popup_vertical=0x7f030014;
        public static final int saved_collage_adapter_item=0x7f030015;
        public static final int select_folder_dialog=0x7f030016;
        public static final int selected_box_include=0x7f030017;
        public static final int set_border_include=0x7f030018;
        public static final int spinner_layout=0x7f030019;
        public static final int text_include=0x7f03001a;
    }
    public static final class menu {
        public static final int edit_collage=0x7f0b0000;
    }
    public static final class string {
        public static final int app_name=0x7f090000;
        public static final int editCollage_action_save=0x7f090002;
        public static final int editCollage_action_export=0x7f090001;
        public static final int editCollage_action_share=0x7f090004;
        public static final int editCollage_action_settings=0x7f090003;
        public static final int editCollage_selectBoxToSwapWith=0x7f090005;
        public static final int startActivity_action_save=0x7f090006;
        public static final int startActivity_action_new=0x7f090007;
        public static final int startActivity_savedCollageFragment_delete=0x7f090008;
        public static final int quick_action_layout=0x7f09000a;
        public static final int quick_action_border=0x7f090009;
        public static final int quick_action_background=0x7f09000b;
        public static final int quick_action_aspect_ratio=0x7f09000c;
        public static final int quick_action_insert_text=0x7f09000d;
        public static final int quick_action_insert_sticker=0x7f09000e;
        public static final int exportDialog_share=0x7f09000f;
        public static final int exportDialog_export=0x7f090010;
        public static final int exportDialog_resolution=0x7f090011;
        public static final int exportDialog_resolutionSummary=0x7f090012;
        public static final int exportDialog_fileFormat=0x7f090013;
        public static final int exportDialog_fileFormatSummary=0x7f090014;
        public static final int exportDialog_messsage=0x7f090017;
        public static final int exportDialog_shareTitle=0x7f090016;
        public static final int exportDialog_title=0x7f090015;
        public static final int saveDialog_title=0x7f090018;
        public static final int saveDialog_message=0x7f090019;
        public static final int icon_loadImage=0x7f09001a;
        public static final int icon_swap=0x7f09001b;
        public static final int icon_rotate_10_degrees_left=0x7f09001c;
        public static final int icon_rotate_10_degrees_right=0x7f09001d;
        public static final int icon_rotate_90_degrees_right=0x7f09001e;
        public static final int icon_flip_vertical=0x7f09001f;
        public static final int icon_flip_horizontal=0x7f090020;
        public static final int icon_zoom_in=0x7f090021;
        public static final int icon_zoom_out=0x7f090022;
        public static final int icon_up=0x7f090023;
        public static final int icon_down=0x7f090024;
        public static final int icon_left=0x7f090025;
        public static final int icon_right=0x7f090026;
        public static final int icon_layout=0x7f090027;
        public static final int icon_borders=0x7f090029;
        public static final int icon_background=0x7f09002a;
        public static final int icon_aspect_ratio=0x7f090028;
        public static final int image_1=0x7f09002b;
        public static final int image_2=0x7f09002c;
        public static final int image_3=0x7f09002d;
        public static final int image_4=0x7f09002e;
        public static final int image_5=0x7f09002f;
        public static final int image_6=0x7f090030;
        public static final int image_7=0x7f090031;
        public static final int image_8=0x7f090032;
        public static final int image_9=0x7f090033;
        public static final int message_collageSaved=0x7f090034;
        public static final int message_saveFailed=0x7f090035;
        public static final int prefs_preserveDistanceBetweenImagesOnResize=0x7f09003d;
        public static final int prefs_preserveDistanceBetweenImagesOnResizeSummary=0x7f09003e;
        public static final int prefs_theme=0x7f09003f;
        public static final int prefs_themeSummary=0x7f090040;
        public static final int array_themeBlue=0x7f090041;
        public static final int array_themeRed=0x7f090042;
        public static final int array_themeGreen=0x7f090043;
        public static final int array_themeViolet=0x7f090044;
        public static final int saveBeforeExitDialog_yes=0x7f090039;
        public static final int saveBeforeExitDialog_cancel=0x7f09003a;
        public static final int saveBeforeExitDialog_no=0x7f09003b;
        public static final int saveBeforeExitDialog_title=0x7f09003c;
        public static final int selectFolderDialog_ok=0x7f090036;
        public static final int selectFolderDialog_cancel=0x7f090037;
        public static final int selectFolderDialog_selectFolder=0x7f090038;
    }
    public static final class style {
        public static final int ActionBar_Solid_Example=0x7f0a0006;
        public static final int ActionBarTabStyle_Example=0x7f0a0007;
        public static final int ActionBarTabTextStyle_Example=0x7f0a0008;
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int AppThemeGreen=0x7f0a0002;
        public static final int AppThemeBlue=0x7f0a0003;
        public static final int AppThemeRed=0x7f0a0004;
        public static final int AppThemeViolet=0x7f0a0005;
        public static final int MyTheme_ActionBar_TitleTextStyle=0x7f0a0009;
        public static final int Animations=0x7f0a000a;
        public static final int Animations_PopDownMenu=0x7f0a000b;
        public static final int Animations_PopDownMenu_Center=0x7f0a000c;
        public static final int Animations_PopDownMenu_Left=0x7f0a000d;
        public static final int Animations_PopDownMenu_Right=0x7f0a000e;
        public static final int Animations_PopDownMenu_Reflect=0x7f0a000f;
        public static final int Animations_PopUpMenu=0x7f0a0010;
        public static final int Animations_PopUpMenu_Center=0x7f0a0011;
        public static final int Animations_PopUpMenu_Left=0x7f0a0012;
        public static final int Animations_PopUpMenu_Right=0x7f0a0013;
        public static final int Animations_PopUpMenu_Reflect=0x7f0a0014;
    }
    public static final class styleable {
        public static final int[] PropertyView=new int[]{
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
        };
        public static final int PropertyView_editCollageBackgroundColor=0;
        public static final int PropertyView_pageViewBackgroundColor=1;
        public static final int PropertyView_pageViewHeaderTextColor=2;
        public static final int PropertyView_ab_backgroundDrawable=3;
        public static final int PropertyView_tabBackgroundDrawable=4;
        public static final int PropertyView_selectedItemsBackground=5;
        public static final int PropertyView_abTextColor=6;
        public static final int PropertyView_tabTextColor=7;
        public static final int[] TwoWayView={
            0x01010063, 0x01010064, 0x01010065, 0x01010066, 
            0x01010067, 0x01010068, 0x01010069, 0x0101007f, 
            0x010100c4, 0x010100d0, 0x010100d1, 0x010100d2, 
            0x010100d3, 0x010100d4, 0x010100d5, 0x010100d6, 
            0x010100d7, 0x010100d8, 0x010100d9, 0x010100da, 
            0x010100db, 0x010100dc, 0x010100dd, 0x010100de, 
            0x010100df, 0x010100e0, 0x010100e1, 0x010100e2, 
            0x010100e3, 0x010100e4, 0x010100e5, 0x010100e6, 
            0x010100e7, 0x010100e8, 0x010100e9, 0x010100fb, 
            0x010100fc, 0x0101012b, 0x0101013f, 0x01010140, 
            0x01010215, 0x01010216, 0x0101024e, 0x0101025e, 
            0x0101026f, 0x01010273, 0x010102a8, 0x010102a9, 
            0x010102aa, 0x010102c1, 0x010102c4, 0x0101031f, 
            0x01010320, 0x01010321, 0x01010322, 0x01010323, 
            0x01010324, 0x01010325, 0x01010326, 0x01010327, 
            0x01010328, 0x01010334, 0x0101033c, 0x01010354, 
            0x010103a5, 0x010103b0, 0x010103b1, 0x010103b2, 
            0x010103b3, 0x010103b4
        };
        public static final int TwoWayView_android_scrollbarSize=0;
        public static final int TwoWayView_android_scrollbarThumbHorizontal=1;
        public static final int TwoWayView_android_scrollbarThumbVertical=2;
        public static final int TwoWayView_android_scrollbarTrackHorizontal=3;
        public static final int TwoWayView_android_scrollbarTrackVertical=4;
        public static final int TwoWayView_android_scrollbarAlwaysDrawHorizontalTrack=5;
        public static final int TwoWayView_android_scrollbarAlwaysDrawVerticalTrack=6;
        public static final int TwoWayView_android_scrollbarStyle=7;
        public static final int TwoWayView_android_orientation=8;
        public static final int TwoWayView_android_id=9;
        public static final int TwoWayView_android_tag=10;
        public static final int TwoWayView_android_scrollX=11;
        public static final int TwoWayView_android_scrollY=12;
        public static final int TwoWayView_android_background=13;
        public static final int TwoWayView_android_padding=14;
        public static final int TwoWayView_android_paddingLeft=15;
        public static final int TwoWayView_android_paddingTop=16;
        public static final int TwoWayView_android_paddingRight=17;
        public static final int TwoWayView_android_paddingBottom=18;
        public static final int TwoWayView_android_focusable=19;
        public static final int TwoWayView_android_focusableInTouchMode=20;
        public static final int TwoWayView_android_visibility=21;
        public static final int TwoWayView_android_fitsSystemWindows=22;
        public static final int TwoWayView_android_scrollbars=23;
        public static final int TwoWayView_android_fadingEdge=24;
        public static final int TwoWayView_android_fadingEdgeLength=25;
        public static final int TwoWayView_android_nextFocusLeft=26;
        public static final int TwoWayView_android_nextFocusRight=27;
        public static final int TwoWayView_android_nextFocusUp=28;
        public static final int TwoWayView_android_nextFocusDown=29;
        public static final int TwoWayView_android_clickable=30;
        public static final int TwoWayView_android_longClickable=31;
        public static final int TwoWayView_android_saveEnabled=32;
        public static final int TwoWayView_android_drawingCacheQuality=33;
        public static final int TwoWayView_android_duplicateParentState=34;
        public static final int TwoWayView_android_listSelector=35;
        public static final int TwoWayView_android_drawSelectorOnTop=36;
        public static final int TwoWayView_android_choiceMode=37;
        public static final int TwoWayView_android_minWidth=38;
        public static final int TwoWayView_android_minHeight=39;
        public static final int TwoWayView_android_soundEffectsEnabled=40;
        public static final int TwoWayView_android_keepScreenOn=41;
        public static final int TwoWayView_android_isScrollContainer=42;
        public static final int TwoWayView_android_hapticFeedbackEnabled=43;
        public static final int TwoWayView_android_onClick=44;
        public static final int TwoWayView_android_contentDescription=45;
        public static final int TwoWayView_android_scrollbarFadeDuration=46;
        public static final int TwoWayView_android_scrollbarDefaultDelayBeforeFade=47;
        public static final int TwoWayView_android_fadeScrollbars=48;
        public static final int TwoWayView_android_overScrollMode=49;
        public static final int TwoWayView_android_filterTouchesWhenObscured=50;
        public static final int TwoWayView_android_alpha=51;
        public static final int TwoWayView_android_transformPivotX=52;
        public static final int TwoWayView_android_transformPivotY=53;
        public static final int TwoWayView_android_translationX=54;
        public static final int TwoWayView_android_translationY=55;
        public static final int TwoWayView_android_scaleX=56;
        public static final int TwoWayView_android_scaleY=57;
        public static final int TwoWayView_android_rotation=58;
        public static final int TwoWayView_android_rotationX=59;
        public static final int TwoWayView_android_rotationY=60;
        public static final int TwoWayView_android_verticalScrollbarPosition=61;
        public static final int TwoWayView_android_nextFocusForward=62;
        public static final int TwoWayView_android_layerType=63;
        public static final int TwoWayView_android_requiresFadingEdge=64;
        public static final int TwoWayView_android_textDirection=65;
        public static final int TwoWayView_android_textAlignment=66;
        public static final int TwoWayView_android_layoutDirection=67;
        public static final int TwoWayView_android_paddingStart=68;
        public static final int TwoWayView_android_paddingEnd=69;
    }
    public static final class xml {
        public static final int main_preferences=0x7f050000;
    }
}
