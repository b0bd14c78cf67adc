/*
 * Maps each field name to a fixed int and holds no logic: other code reads a value by name, such
 * as AttrIds.colorAccent, and gets the same number on every read. Most fields are constant
 * variables, and the compiler copies each one's literal into every class that reads it, so an edit
 * here reaches those classes only when they are recompiled. The 21 blank finals are filled by the
 * closing static initializer instead, so they are fetched from this class at run time, and the
 * first read of one forces this class to initialize. Values start at 2130968576 and skip some
 * integers, so no value can be derived from another by a fixed offset.
 */
package app.di2;

/**
 * Declared final with only static fields, so no subclass can exist and every value is reached
 * through the class name; an instance would carry no state of its own.
 */
public final class AttrIds {
  /**
   * SharedValue holds 2130968576, the first value declared, and SharedValueId follows at
   * 2130968577. Both names start with uppercase S, character code 83, which sorts before the
   * lowercase a (97) of actionBarDivider at 2130968578; this puts them ahead of it in the list.
   */
  public static final int SharedValue = 2130968576;

  public static final int SharedValueId = 2130968577;

  public static final int actionBarDivider = 2130968578;

  public static final int actionBarItemBackground = 2130968579;

  public static final int actionBarPopupTheme = 2130968580;

  public static final int actionBarSize = 2130968581;

  public static final int actionBarSplitStyle = 2130968582;

  public static final int actionBarStyle = 2130968583;

  public static final int actionBarTabBarStyle = 2130968584;

  public static final int actionBarTabStyle = 2130968585;

  public static final int actionBarTabTextStyle = 2130968586;

  public static final int actionBarTheme = 2130968587;

  public static final int actionBarWidgetTheme = 2130968588;

  public static final int actionButtonStyle = 2130968589;

  public static final int actionDropDownStyle = 2130968590;

  public static final int actionIconInsidePadding = 2130968591;

  public static final int actionIconOutsidePadding = 2130968592;

  public static final int actionIconSize = 2130968593;

  public static final int actionLayout = 2130968594;

  public static final int actionMenuTextAppearance = 2130968595;

  public static final int actionMenuTextColor = 2130968596;

  public static final int actionModeBackground = 2130968597;

  public static final int actionModeCloseButtonStyle = 2130968598;

  public static final int actionModeCloseContentDescription = 2130968599;

  public static final int actionModeCloseDrawable = 2130968600;

  public static final int actionModeCopyDrawable = 2130968601;

  public static final int actionModeCutDrawable = 2130968602;

  public static final int actionModeFindDrawable = 2130968603;

  public static final int actionModePasteDrawable = 2130968604;

  public static final int actionModePopupWindowStyle = 2130968605;

  public static final int actionModeSelectAllDrawable = 2130968606;

  public static final int actionModeShareDrawable = 2130968607;

  public static final int actionModeSplitBackground = 2130968608;

  public static final int actionModeStyle = 2130968609;

  public static final int actionModeTheme = 2130968610;

  public static final int actionModeWebSearchDrawable = 2130968611;

  public static final int actionOverflowButtonStyle = 2130968612;

  public static final int actionOverflowMenuStyle = 2130968613;

  public static final int actionProviderClass = 2130968614;

  public static final int actionTextColorAlpha = 2130968615;

  public static final int actionTextSize = 2130968616;

  public static final int actionViewClass = 2130968617;

  /**
   * Holds 2130968619 while actionViewClass above holds 2130968617, a step of 2. A loop that counts
   * up by one from an earlier field's value would pass through an integer that neither of these
   * fields holds.
   */
  public static final int activityChooserViewStyle = 2130968619;

  /**
   * Sits 2 above activityChooserViewStyle (2130968621 minus 2130968619). An array indexed by value
   * minus 2130968576 would need slots for such skipped steps as well as for the fields themselves.
   */
  public static final int ad_marker_color = 2130968621;

  public static final int ad_marker_width = 2130968622;

  public static final int adjustable = 2130968623;

  public static final int alertDialogButtonGroupStyle = 2130968624;

  public static final int alertDialogCenterButtons = 2130968625;

  public static final int alertDialogStyle = 2130968626;

  public static final int alertDialogTheme = 2130968627;

  public static final int alignContent = 2130968628;

  public static final int alignItems = 2130968629;

  public static final int allowDividerAbove = 2130968630;

  public static final int allowDividerAfterLastItem = 2130968631;

  public static final int allowDividerBelow = 2130968632;

  public static final int allowStacking = 2130968633;

  public static final int alpha = 2130968634;

  public static final int alphaHigh = 2130968635;

  public static final int alphaLow = 2130968636;

  public static final int alphaMedium = 2130968637;

  /**
   * Holds 2130968638, one above alphaMedium at 2130968637, even though a sort that ignores case
   * would put alphabeticModifiers first. In character codes, the uppercase H, L and M that follow
   * "alpha" in the three variants above (72, 76, 77) are all below the lowercase b (98).
   */
  public static final int alphabeticModifiers = 2130968638;

  public static final int altSrc = 2130968639;

  /**
   * Jumps 3 from altSrc (2130968642 minus 2130968639), so the two values are not adjacent even
   * though the names are.
   */
  public static final int amountTextSize = 2130968642;

  public static final int amountType = 2130968643;

  public static final int animateCircleAngleTo = 2130968644;

  public static final int animateRelativeTo = 2130968645;

  public static final int animationMode = 2130968646;

  /**
   * Holds 2130968647, one above animationMode at 2130968646. The underscore (95) sorts after
   * uppercase M (77) in character codes, which matches this order.
   */
  public static final int animation_enabled = 2130968647;

  public static final int appBarLayoutStyle = 2130968648;

  /**
   * Holds 2130968650, a step of 2 from appBarLayoutStyle at 2130968648. Uppercase B (66) sorts
   * before lowercase l (108), which is why "appBar" comes before "apply" here.
   */
  public static final int applyMotionScene = 2130968650;

  public static final int arcMode = 2130968651;

  public static final int arrowHeadLength = 2130968652;

  public static final int arrowShaftLength = 2130968653;

  public static final int arrow_tint = 2130968654;

  public static final int arrow_visibility = 2130968655;

  public static final int attributeName = 2130968656;

  public static final int autoClose = 2130968657;

  public static final int autoCompleteMode = 2130968658;

  public static final int autoCompleteTextViewStyle = 2130968659;

  public static final int autoSizeMaxTextSize = 2130968660;

  public static final int autoSizeMinTextSize = 2130968661;

  public static final int autoSizePresetSizes = 2130968662;

  public static final int autoSizeStepGranularity = 2130968663;

  public static final int autoSizeTextType = 2130968664;

  public static final int autoTransition = 2130968665;

  public static final int auto_show = 2130968666;

  public static final int background = 2130968667;

  public static final int backgroundColor = 2130968668;

  public static final int backgroundInsetBottom = 2130968669;

  public static final int backgroundInsetEnd = 2130968670;

  public static final int backgroundInsetStart = 2130968671;

  public static final int backgroundInsetTop = 2130968672;

  public static final int backgroundOverlayColorAlpha = 2130968673;

  public static final int backgroundSplit = 2130968674;

  public static final int backgroundStacked = 2130968675;

  public static final int backgroundTint = 2130968676;

  public static final int backgroundTintMode = 2130968677;

  public static final int badge = 2130968678;

  public static final int badgeGravity = 2130968679;

  public static final int badgeRadius = 2130968680;

  public static final int badgeStyle = 2130968681;

  public static final int badgeTextColor = 2130968682;

  public static final int badgeWidePadding = 2130968683;

  public static final int badgeWithTextRadius = 2130968684;

  public static final int badge_text = 2130968685;

  public static final int barLength = 2130968686;

  public static final int bar_gravity = 2130968687;

  public static final int bar_height = 2130968688;

  public static final int barrierAllowsGoneWidgets = 2130968689;

  public static final int barrierDirection = 2130968690;

  public static final int barrierMargin = 2130968691;

  public static final int behavior_autoHide = 2130968692;

  public static final int behavior_autoShrink = 2130968693;

  public static final int behavior_draggable = 2130968694;

  public static final int behavior_expandedOffset = 2130968695;

  public static final int behavior_fitToContents = 2130968696;

  public static final int behavior_halfExpandedRatio = 2130968697;

  public static final int behavior_hideable = 2130968698;

  public static final int behavior_overlapTop = 2130968699;

  public static final int behavior_peekHeight = 2130968700;

  public static final int behavior_saveFlags = 2130968701;

  public static final int behavior_skipCollapsed = 2130968702;

  public static final int blendSrc = 2130968703;

  public static final int borderRound = 2130968704;

  public static final int borderRoundPercent = 2130968705;

  public static final int borderWidth = 2130968706;

  public static final int borderlessButtonStyle = 2130968707;

  public static final int bottomAppBarStyle = 2130968708;

  public static final int bottomInsetScrimEnabled = 2130968709;

  public static final int bottomNavigationStyle = 2130968710;

  public static final int bottomSheetDialogTheme = 2130968711;

  public static final int bottomSheetDragHandleStyle = 2130968712;

  public static final int bottomSheetStyle = 2130968713;

  public static final int boxBackgroundColor = 2130968714;

  public static final int boxBackgroundMode = 2130968715;

  public static final int boxCollapsedPaddingTop = 2130968716;

  public static final int boxCornerRadiusBottomEnd = 2130968717;

  public static final int boxCornerRadiusBottomStart = 2130968718;

  public static final int boxCornerRadiusTopEnd = 2130968719;

  public static final int boxCornerRadiusTopStart = 2130968720;

  public static final int boxStrokeColor = 2130968721;

  public static final int boxStrokeErrorColor = 2130968722;

  public static final int boxStrokeWidth = 2130968723;

  public static final int boxStrokeWidthFocused = 2130968724;

  public static final int brightness = 2130968725;

  public static final int buffered_color = 2130968726;

  public static final int buttonBarButtonStyle = 2130968727;

  public static final int buttonBarNegativeButtonStyle = 2130968728;

  public static final int buttonBarNeutralButtonStyle = 2130968729;

  public static final int buttonBarPositiveButtonStyle = 2130968730;

  public static final int buttonBarStyle = 2130968731;

  public static final int buttonCompat = 2130968732;

  public static final int buttonCornerRadius = 2130968733;

  public static final int buttonGravity = 2130968734;

  public static final int buttonIcon = 2130968735;

  public static final int buttonIconDimen = 2130968736;

  public static final int buttonIconTint = 2130968737;

  public static final int buttonIconTintMode = 2130968738;

  public static final int buttonPanelSideLayout = 2130968739;

  public static final int buttonSize = 2130968740;

  public static final int buttonStrokeColor = 2130968741;

  public static final int buttonStyle = 2130968742;

  public static final int buttonStyleSmall = 2130968743;

  public static final int buttonTint = 2130968744;

  public static final int buttonTintMode = 2130968745;

  /**
   * Holds 2130968757 and buttonTintMode above holds 2130968745, a step of 12, the widest so far in
   * the list. An offset computed from any field above this one would land 11 short.
   */
  public static final int cardBackgroundColor = 2130968757;

  public static final int cardCornerRadius = 2130968758;

  public static final int cardElevation = 2130968759;

  public static final int cardForegroundColor = 2130968760;

  public static final int cardMaxElevation = 2130968761;

  public static final int cardPreventCornerOverlap = 2130968762;

  public static final int cardUseCompatPadding = 2130968763;

  public static final int cardViewStyle = 2130968764;

  public static final int carousel_backwardTransition = 2130968765;

  public static final int carousel_emptyViewsBehavior = 2130968766;

  public static final int carousel_firstView = 2130968767;

  public static final int carousel_forwardTransition = 2130968768;

  public static final int carousel_infinite = 2130968769;

  public static final int carousel_nextState = 2130968770;

  public static final int carousel_previousState = 2130968771;

  public static final int carousel_touchUpMode = 2130968772;

  public static final int carousel_touchUp_dampeningFactor = 2130968773;

  public static final int carousel_touchUp_velocityThreshold = 2130968774;

  public static final int centerIfNoTextEnabled = 2130968775;

  /**
   * Holds 2130968776, one above centerIfNoTextEnabled at 2130968775. Uppercase I (73) comes before
   * the underscore (95) in character codes, so the underscored name follows.
   */
  public static final int center_horizontal = 2130968776;

  public static final int chainUseRtl = 2130968777;

  public static final int changeEnabled = 2130968778;

  public static final int checkBoxPreferenceStyle = 2130968779;

  public static final int checkMarkCompat = 2130968780;

  public static final int checkMarkTint = 2130968781;

  public static final int checkMarkTintMode = 2130968782;

  public static final int checkboxStyle = 2130968783;

  public static final int checked = 2130968784;

  public static final int checkedButton = 2130968785;

  public static final int checkedChip = 2130968786;

  public static final int checkedIcon = 2130968787;

  public static final int checkedIconEnabled = 2130968788;

  public static final int checkedIconGravity = 2130968789;

  public static final int checkedIconMargin = 2130968790;

  public static final int checkedIconSize = 2130968791;

  public static final int checkedIconTint = 2130968792;

  public static final int checkedIconVisible = 2130968793;

  public static final int checkedState = 2130968794;

  public static final int checkedTextViewStyle = 2130968795;

  public static final int chipBackgroundColor = 2130968796;

  public static final int chipCornerRadius = 2130968797;

  public static final int chipEndPadding = 2130968798;

  public static final int chipGroupStyle = 2130968799;

  public static final int chipIcon = 2130968800;

  public static final int chipIconEnabled = 2130968801;

  public static final int chipIconSize = 2130968802;

  public static final int chipIconTint = 2130968803;

  public static final int chipIconVisible = 2130968804;

  public static final int chipMinHeight = 2130968805;

  public static final int chipMinTouchTargetSize = 2130968806;

  public static final int chipSpacing = 2130968807;

  public static final int chipSpacingHorizontal = 2130968808;

  public static final int chipSpacingVertical = 2130968809;

  public static final int chipStandaloneStyle = 2130968810;

  public static final int chipStartPadding = 2130968811;

  public static final int chipStrokeColor = 2130968812;

  public static final int chipStrokeWidth = 2130968813;

  public static final int chipStyle = 2130968814;

  public static final int chipSurfaceColor = 2130968815;

  public static final int circleCrop = 2130968816;

  public static final int circleRadius = 2130968817;

  public static final int circularProgressIndicatorStyle = 2130968818;

  /**
   * The circularflow_ group starts at 2130968819, right after circularProgressIndicatorStyle at
   * 2130968818. Uppercase P (80) sorts before lowercase f (102), so the mixed-case name comes
   * first.
   */
  public static final int circularflow_angles = 2130968819;

  public static final int circularflow_defaultAngle = 2130968820;

  public static final int circularflow_defaultRadius = 2130968821;

  public static final int circularflow_radiusInDP = 2130968822;

  public static final int circularflow_viewCenter = 2130968823;

  /**
   * Holds 2130968825, a step of 2 from circularflow_viewCenter at 2130968823.
   */
  public static final int clearsTag = 2130968825;

  public static final int clickAction = 2130968826;

  public static final int clockFaceBackgroundColor = 2130968827;

  public static final int clockHandColor = 2130968828;

  public static final int clockIcon = 2130968829;

  public static final int clockNumberTextColor = 2130968830;

  public static final int closeIcon = 2130968831;

  public static final int closeIconEnabled = 2130968832;

  public static final int closeIconEndPadding = 2130968833;

  public static final int closeIconSize = 2130968834;

  public static final int closeIconStartPadding = 2130968835;

  public static final int closeIconTint = 2130968836;

  public static final int closeIconVisible = 2130968837;

  public static final int closeItemLayout = 2130968838;

  public static final int collapseContentDescription = 2130968839;

  public static final int collapseIcon = 2130968840;

  public static final int collapsedSize = 2130968841;

  public static final int collapsedTitleGravity = 2130968842;

  public static final int collapsedTitleTextAppearance = 2130968843;

  public static final int collapsedTitleTextColor = 2130968844;

  public static final int collapsingToolbarLayoutLargeSize = 2130968845;

  public static final int collapsingToolbarLayoutLargeStyle = 2130968846;

  public static final int collapsingToolbarLayoutMediumSize = 2130968847;

  public static final int collapsingToolbarLayoutMediumStyle = 2130968848;

  public static final int collapsingToolbarLayoutStyle = 2130968849;

  public static final int color = 2130968850;

  public static final int colorAccent = 2130968851;

  /**
   * Blank final. The static initializer at the end sets it to 2130968852, between colorAccent
   * (2130968851) and colorAdditional2 (2130968853). The compiler rejects the class if that block
   * fails to assign it exactly once. Until the block runs, the field reads as 0.
   */
  public static final int colorAdditional1;

  public static final int colorAdditional2 = 2130968853;

  public static final int colorAdditional3 = 2130968854;

  public static final int colorAdditional4 = 2130968855;

  public static final int colorAdditional5 = 2130968856;

  public static final int colorBackgroundFloating = 2130968857;

  public static final int colorButtonNormal = 2130968858;

  public static final int colorContainer = 2130968859;

  public static final int colorControlActivated = 2130968860;

  public static final int colorControlHighlight = 2130968861;

  public static final int colorControlNormal = 2130968862;

  public static final int colorError = 2130968863;

  public static final int colorErrorContainer = 2130968864;

  public static final int colorOnBackground = 2130968865;

  public static final int colorOnContainer = 2130968866;

  public static final int colorOnContainerUnchecked = 2130968867;

  public static final int colorOnError = 2130968868;

  public static final int colorOnErrorContainer = 2130968869;

  /**
   * Blank final set to 2130968870 in the static initializer. That value falls between
   * colorOnErrorContainer (2130968869) and colorOnPrimaryContainer (2130968871), so it keeps the
   * run of neighbours consecutive.
   */
  public static final int colorOnPrimary;

  public static final int colorOnPrimaryContainer = 2130968871;

  public static final int colorOnPrimarySurface = 2130968872;

  /**
   * Blank final set to 2130968873 in the static initializer, between colorOnPrimarySurface
   * (2130968872) and colorOnSecondaryContainer (2130968874). Because it is not a constant
   * variable, a switch cannot use it as a case label.
   */
  public static final int colorOnSecondary;

  public static final int colorOnSecondaryContainer = 2130968874;

  /**
   * Blank final set to 2130968875 in the static initializer, one above colorOnSecondaryContainer
   * (2130968874) and one below colorOnSurfaceInverse (2130968876).
   */
  public static final int colorOnSurface;

  public static final int colorOnSurfaceInverse = 2130968876;

  public static final int colorOnSurfaceVariant = 2130968877;

  public static final int colorOnTertiary = 2130968878;

  public static final int colorOnTertiaryContainer = 2130968879;

  public static final int colorOutline = 2130968880;

  /**
   * Blank final set to 2130968881 in the static initializer, between colorOutline (2130968880) and
   * colorPrimary1 (2130968882). A reader compiled against this class loads the value from here at
   * run time, so it sees a changed value without being recompiled.
   */
  public static final int colorPrimary;

  public static final int colorPrimary1 = 2130968882;

  public static final int colorPrimary2 = 2130968883;

  public static final int colorPrimary3 = 2130968884;

  public static final int colorPrimaryContainer = 2130968885;

  public static final int colorPrimaryDark = 2130968886;

  public static final int colorPrimaryInverse = 2130968887;

  public static final int colorPrimarySurface = 2130968888;

  public static final int colorPrimaryVariant = 2130968889;

  public static final int colorScheme = 2130968890;

  /**
   * First of three blank finals in a row. The static initializer gives this one 2130968891,
   * directly after colorScheme (2130968890).
   */
  public static final int colorSecondary;

  /**
   * Blank final set to 2130968892 in the static initializer, one above colorSecondary.
   */
  public static final int colorSecondary1;

  /**
   * Blank final set to 2130968893 in the static initializer. This closes the run 2130968891 to
   * 2130968893 just below colorSecondaryContainer (2130968894).
   */
  public static final int colorSecondary2;

  public static final int colorSecondaryContainer = 2130968894;

  public static final int colorSecondaryVariant = 2130968895;

  /**
   * Blank final set to 2130968896 in the static initializer, between colorSecondaryVariant
   * (2130968895) and colorSpecialSurface2 (2130968897).
   */
  public static final int colorSpecialSurface1;

  public static final int colorSpecialSurface2 = 2130968897;

  public static final int colorSpecialSurface3 = 2130968898;

  public static final int colorSpecialSurface4 = 2130968899;

  /**
   * Blank final set to 2130968900 in the static initializer, between colorSpecialSurface4
   * (2130968899) and colorSpecialSurface6 (2130968901). Only surfaces 1 and 5 of that numbered
   * series go through the static block.
   */
  public static final int colorSpecialSurface5;

  public static final int colorSpecialSurface6 = 2130968901;

  /**
   * Blank final set to 2130968902 in the static initializer, between colorSpecialSurface6
   * (2130968901) and colorSurface1 (2130968903).
   */
  public static final int colorSurface;

  public static final int colorSurface1 = 2130968903;

  /**
   * Blank final set to 2130968904 in the static initializer, between colorSurface1 (2130968903)
   * and colorSurface3 (2130968905). Its neighbours are compile-time constants and it is not.
   */
  public static final int colorSurface2;

  public static final int colorSurface3 = 2130968905;

  public static final int colorSurface4 = 2130968906;

  public static final int colorSurface5 = 2130968907;

  public static final int colorSurfaceInverse = 2130968908;

  public static final int colorSurfaceVariant = 2130968909;

  public static final int colorSwitchThumbNormal = 2130968910;

  public static final int colorTertiary = 2130968911;

  public static final int colorTertiaryContainer = 2130968912;

  /**
   * First of six blank finals in a row, all filled by the static initializer. This one gets
   * 2130968913, directly after colorTertiaryContainer (2130968912).
   */
  public static final int colorTextIcons1;

  /**
   * Blank final set to 2130968914 in the static initializer.
   */
  public static final int colorTextIcons2;

  /**
   * Blank final set to 2130968915 in the static initializer.
   */
  public static final int colorTextIcons3;

  /**
   * Blank final set to 2130968916 in the static initializer, the last of the colorTextIcons
   * series.
   */
  public static final int colorTextIcons4;

  /**
   * Blank final set to 2130968917 in the static initializer, one above colorTextIcons4.
   */
  public static final int colorTextStaticBlack1;

  /**
   * Blank final set to 2130968918 in the static initializer. This ends the six-field run at one
   * below colorTextStaticBlack3 (2130968919), which is declared inline.
   */
  public static final int colorTextStaticBlack2;

  public static final int colorTextStaticBlack3 = 2130968919;

  public static final int colorTextStaticBlack4 = 2130968920;

  /**
   * Blank final set to 2130968921 in the static initializer, between colorTextStaticBlack4
   * (2130968920) and colorTextStaticWhite2 (2130968922).
   */
  public static final int colorTextStaticWhite1;

  public static final int colorTextStaticWhite2 = 2130968922;

  public static final int colorTextStaticWhite3 = 2130968923;

  public static final int colorTextStaticWhite4 = 2130968924;

  public static final int comboListMessage = 2130968925;

  public static final int comboListTitle = 2130968926;

  public static final int comboTitleContentVisible = 2130968927;

  public static final int commitIcon = 2130968928;

  public static final int constraintRotate = 2130968929;

  public static final int constraintSet = 2130968930;

  public static final int constraintSetEnd = 2130968931;

  public static final int constraintSetStart = 2130968932;

  public static final int constraint_referenced_ids = 2130968933;

  public static final int constraint_referenced_tags = 2130968934;

  public static final int constraints = 2130968935;

  public static final int content = 2130968936;

  public static final int contentDescription = 2130968937;

  public static final int contentInsetEnd = 2130968938;

  public static final int contentInsetEndWithActions = 2130968939;

  public static final int contentInsetLeft = 2130968940;

  public static final int contentInsetRight = 2130968941;

  public static final int contentInsetStart = 2130968942;

  public static final int contentInsetStartWithNavigation = 2130968943;

  public static final int contentPadding = 2130968944;

  public static final int contentPaddingBottom = 2130968945;

  public static final int contentPaddingEnd = 2130968946;

  public static final int contentPaddingLeft = 2130968947;

  public static final int contentPaddingRight = 2130968948;

  public static final int contentPaddingStart = 2130968949;

  public static final int contentPaddingTop = 2130968950;

  public static final int contentScrim = 2130968951;

  public static final int contrast = 2130968952;

  public static final int controlBackground = 2130968953;

  public static final int controller_layout_id = 2130968954;

  public static final int coordinatorLayoutStyle = 2130968955;

  public static final int cornerFamily = 2130968956;

  public static final int cornerFamilyBottomLeft = 2130968957;

  public static final int cornerFamilyBottomRight = 2130968958;

  public static final int cornerFamilyTopLeft = 2130968959;

  public static final int cornerFamilyTopRight = 2130968960;

  public static final int cornerRadius = 2130968961;

  public static final int cornerSize = 2130968962;

  public static final int cornerSizeBottomLeft = 2130968963;

  public static final int cornerSizeBottomRight = 2130968964;

  public static final int cornerSizeTopLeft = 2130968965;

  public static final int cornerSizeTopRight = 2130968966;

  public static final int counterEnabled = 2130968967;

  public static final int counterMaxLength = 2130968968;

  public static final int counterOverflowTextAppearance = 2130968969;

  public static final int counterOverflowTextColor = 2130968970;

  public static final int counterTextAppearance = 2130968971;

  public static final int counterTextColor = 2130968972;

  public static final int crossfade = 2130968973;

  public static final int currentState = 2130968974;

  public static final int curveFit = 2130968975;

  public static final int customBoolean = 2130968976;

  public static final int customColorDrawableValue = 2130968977;

  public static final int customColorValue = 2130968978;

  /**
   * Blank final set to 2130968979 in the static initializer, one above customColorValue
   * (2130968978). An annotation element cannot take it as a value, because it is not a constant
   * expression.
   */
  public static final int customDialogPrimaryButton;

  /**
   * Blank final set to 2130968980 in the static initializer, one below customDimension
   * (2130968981).
   */
  public static final int customDialogSecondaryButton;

  public static final int customDimension = 2130968981;

  public static final int customFloatValue = 2130968982;

  public static final int customIntegerValue = 2130968983;

  public static final int customNavigationLayout = 2130968984;

  public static final int customPixelDimension = 2130968985;

  public static final int customReference = 2130968986;

  public static final int customStringValue = 2130968987;

  public static final int customTextColor = 2130968988;

  /**
   * Holds 2130968990, a step of 2 from customTextColor at 2130968988.
   */
  public static final int darkThemeSupport = 2130968990;

  public static final int dayInvalidStyle = 2130968991;

  public static final int daySelectedStyle = 2130968992;

  public static final int dayStyle = 2130968993;

  public static final int dayTodayStyle = 2130968994;

  public static final int defaultDuration = 2130968995;

  public static final int defaultQueryHint = 2130968996;

  public static final int defaultState = 2130968997;

  public static final int defaultValue = 2130968998;

  public static final int default_artwork = 2130968999;

  public static final int deltaPolarAngle = 2130969000;

  public static final int deltaPolarRadius = 2130969001;

  public static final int dependency = 2130969002;

  public static final int deriveConstraintsFrom = 2130969003;

  public static final int description = 2130969004;

  public static final int designer = 2130969005;

  public static final int dialogCornerRadius = 2130969006;

  public static final int dialogIcon = 2130969007;

  public static final int dialogLayout = 2130969008;

  public static final int dialogMessage = 2130969009;

  public static final int dialogPreferenceStyle = 2130969010;

  public static final int dialogPreferredPadding = 2130969011;

  public static final int dialogTheme = 2130969012;

  public static final int dialogTitle = 2130969013;

  public static final int disableDependentsState = 2130969014;

  public static final int displayOptions = 2130969015;

  public static final int divider = 2130969016;

  public static final int dividerColor = 2130969017;

  public static final int dividerDrawable = 2130969018;

  public static final int dividerDrawableHorizontal = 2130969019;

  public static final int dividerDrawableVertical = 2130969020;

  public static final int dividerHorizontal = 2130969021;

  public static final int dividerInsetEnd = 2130969022;

  public static final int dividerInsetStart = 2130969023;

  public static final int dividerPadding = 2130969024;

  public static final int dividerThickness = 2130969025;

  public static final int dividerVertical = 2130969026;

  public static final int dragDirection = 2130969027;

  public static final int dragDismissDistance = 2130969028;

  public static final int dragDismissFraction = 2130969029;

  public static final int dragDismissScale = 2130969030;

  public static final int dragElasticity = 2130969031;

  public static final int dragScale = 2130969032;

  public static final int dragThreshold = 2130969033;

  public static final int dragUpEnabled = 2130969034;

  public static final int drawPath = 2130969035;

  public static final int drawableBottomCompat = 2130969036;

  public static final int drawableEndCompat = 2130969037;

  public static final int drawableLeftCompat = 2130969038;

  public static final int drawableRightCompat = 2130969039;

  public static final int drawableSize = 2130969040;

  public static final int drawableStartCompat = 2130969041;

  public static final int drawableTint = 2130969042;

  public static final int drawableTintMode = 2130969043;

  public static final int drawableTopCompat = 2130969044;

  public static final int drawable_empty = 2130969045;

  public static final int drawable_fill = 2130969046;

  public static final int drawerArrowStyle = 2130969047;

  public static final int drawerLayoutCornerSize = 2130969048;

  public static final int drawerLayoutStyle = 2130969049;

  public static final int dropDownListViewStyle = 2130969050;

  public static final int dropdownListPreferredItemHeight = 2130969051;

  public static final int dropdownPreferenceStyle = 2130969052;

  public static final int duration = 2130969053;

  public static final int dynamicColorThemeOverlay = 2130969054;

  public static final int editTextBackground = 2130969055;

  public static final int editTextColor = 2130969056;

  public static final int editTextPreferenceStyle = 2130969057;

  public static final int editTextStyle = 2130969058;

  public static final int elevation = 2130969059;

  public static final int elevationOverlayAccentColor = 2130969060;

  public static final int elevationOverlayColor = 2130969061;

  public static final int elevationOverlayEnabled = 2130969062;

  public static final int emojiCompatEnabled = 2130969063;

  public static final int enableCopying = 2130969064;

  public static final int enableEdgeToEdge = 2130969065;

  public static final int enableTouchAlways = 2130969066;

  public static final int enabled = 2130969067;

  public static final int endIconCheckable = 2130969068;

  public static final int endIconContentDescription = 2130969069;

  public static final int endIconDrawable = 2130969070;

  public static final int endIconMode = 2130969071;

  public static final int endIconTint = 2130969072;

  public static final int endIconTintMode = 2130969073;

  public static final int enforceMaterialTheme = 2130969074;

  public static final int enforceTextAppearance = 2130969075;

  public static final int ensureMinTouchTargetSize = 2130969076;

  public static final int entries = 2130969077;

  public static final int entryValues = 2130969078;

  /**
   * Holds 2130969080, a step of 2 from entryValues at 2130969078.
   */
  public static final int errorAccessibilityLabel = 2130969080;

  public static final int errorContentDescription = 2130969081;

  public static final int errorEnabled = 2130969082;

  public static final int errorIconDrawable = 2130969083;

  public static final int errorIconTint = 2130969084;

  public static final int errorIconTintMode = 2130969085;

  public static final int errorShown = 2130969086;

  public static final int errorTextAppearance = 2130969087;

  public static final int errorTextColor = 2130969088;

  public static final int expandActivityOverflowButtonDrawable = 2130969089;

  public static final int expanded = 2130969090;

  public static final int expandedHintEnabled = 2130969091;

  public static final int expandedTitleGravity = 2130969092;

  public static final int expandedTitleMargin = 2130969093;

  public static final int expandedTitleMarginBottom = 2130969094;

  public static final int expandedTitleMarginEnd = 2130969095;

  public static final int expandedTitleMarginStart = 2130969096;

  public static final int expandedTitleMarginTop = 2130969097;

  public static final int expandedTitleTextAppearance = 2130969098;

  public static final int expandedTitleTextColor = 2130969099;

  public static final int extendMotionSpec = 2130969100;

  public static final int extendedFloatingActionButtonPrimaryStyle = 2130969101;

  public static final int extendedFloatingActionButtonSecondaryStyle = 2130969102;

  public static final int extendedFloatingActionButtonStyle = 2130969103;

  public static final int extendedFloatingActionButtonSurfaceStyle = 2130969104;

  public static final int extendedFloatingActionButtonTertiaryStyle = 2130969105;

  public static final int extraMultilineHeightEnabled = 2130969106;

  public static final int fabAlignmentMode = 2130969107;

  public static final int fabAlignmentModeEndMargin = 2130969108;

  public static final int fabAnchorMode = 2130969109;

  public static final int fabAnimationMode = 2130969110;

  public static final int fabCradleMargin = 2130969111;

  public static final int fabCradleRoundedCornerRadius = 2130969112;

  public static final int fabCradleVerticalOffset = 2130969113;

  public static final int fabCustomSize = 2130969114;

  public static final int fabSize = 2130969115;

  public static final int fastScrollEnabled = 2130969116;

  public static final int fastScrollHorizontalThumbDrawable = 2130969117;

  public static final int fastScrollHorizontalTrackDrawable = 2130969118;

  public static final int fastScrollVerticalThumbDrawable = 2130969119;

  public static final int fastScrollVerticalTrackDrawable = 2130969120;

  /**
   * Holds 2130969123, a step of 3 from fastScrollVerticalTrackDrawable at 2130969120.
   */
  public static final int firstBaselineToTopHeight = 2130969123;

  public static final int firstMode = 2130969124;

  public static final int flexDirection = 2130969125;

  public static final int flexWrap = 2130969126;

  public static final int floatingActionButtonLargePrimaryStyle = 2130969127;

  public static final int floatingActionButtonLargeSecondaryStyle = 2130969128;

  public static final int floatingActionButtonLargeStyle = 2130969129;

  public static final int floatingActionButtonLargeSurfaceStyle = 2130969130;

  public static final int floatingActionButtonLargeTertiaryStyle = 2130969131;

  public static final int floatingActionButtonPrimaryStyle = 2130969132;

  public static final int floatingActionButtonSecondaryStyle = 2130969133;

  public static final int floatingActionButtonSmallPrimaryStyle = 2130969134;

  public static final int floatingActionButtonSmallSecondaryStyle = 2130969135;

  public static final int floatingActionButtonSmallStyle = 2130969136;

  public static final int floatingActionButtonSmallSurfaceStyle = 2130969137;

  public static final int floatingActionButtonSmallTertiaryStyle = 2130969138;

  public static final int floatingActionButtonStyle = 2130969139;

  public static final int floatingActionButtonSurfaceStyle = 2130969140;

  public static final int floatingActionButtonTertiaryStyle = 2130969141;

  public static final int flow_firstHorizontalBias = 2130969142;

  public static final int flow_firstHorizontalStyle = 2130969143;

  public static final int flow_firstVerticalBias = 2130969144;

  public static final int flow_firstVerticalStyle = 2130969145;

  public static final int flow_horizontalAlign = 2130969146;

  public static final int flow_horizontalBias = 2130969147;

  public static final int flow_horizontalGap = 2130969148;

  public static final int flow_horizontalStyle = 2130969149;

  public static final int flow_lastHorizontalBias = 2130969150;

  public static final int flow_lastHorizontalStyle = 2130969151;

  public static final int flow_lastVerticalBias = 2130969152;

  public static final int flow_lastVerticalStyle = 2130969153;

  public static final int flow_maxElementsWrap = 2130969154;

  public static final int flow_padding = 2130969155;

  public static final int flow_verticalAlign = 2130969156;

  public static final int flow_verticalBias = 2130969157;

  public static final int flow_verticalGap = 2130969158;

  public static final int flow_verticalStyle = 2130969159;

  public static final int flow_wrapMode = 2130969160;

  public static final int font = 2130969161;

  public static final int fontFamily = 2130969162;

  public static final int fontProviderAuthority = 2130969163;

  public static final int fontProviderCerts = 2130969164;

  public static final int fontProviderFetchStrategy = 2130969165;

  public static final int fontProviderFetchTimeout = 2130969166;

  public static final int fontProviderPackage = 2130969167;

  public static final int fontProviderQuery = 2130969168;

  public static final int fontProviderSystemFontFamily = 2130969169;

  public static final int fontStyle = 2130969170;

  public static final int fontVariationSettings = 2130969171;

  public static final int fontWeight = 2130969172;

  public static final int forceApplySystemWindowInsetTop = 2130969173;

  public static final int foregroundInsidePadding = 2130969174;

  public static final int fragment = 2130969175;

  /**
   * Holds 2130969178, a step of 3 from fragment at 2130969175.
   */
  public static final int framePosition = 2130969178;

  public static final int gapBetweenBars = 2130969179;

  public static final int gestureInsetBottomIgnored = 2130969180;

  public static final int goIcon = 2130969181;

  public static final int guidelineUseRtl = 2130969182;

  public static final int haloColor = 2130969183;

  public static final int haloRadius = 2130969184;

  public static final int handleTouchEventEnabled = 2130969185;

  public static final int headerLayout = 2130969186;

  public static final int height = 2130969187;

  public static final int helperText = 2130969188;

  public static final int helperTextEnabled = 2130969189;

  public static final int helperTextTextAppearance = 2130969190;

  public static final int helperTextTextColor = 2130969191;

  public static final int hideAnimationBehavior = 2130969192;

  public static final int hideMotionSpec = 2130969193;

  public static final int hideOnContentScroll = 2130969194;

  public static final int hideOnScroll = 2130969195;

  public static final int hide_during_ads = 2130969196;

  public static final int hide_on_touch = 2130969197;

  public static final int hintAnimationEnabled = 2130969198;

  public static final int hintEnabled = 2130969199;

  public static final int hintMargin = 2130969200;

  public static final int hintTextAppearance = 2130969201;

  public static final int hintTextColor = 2130969202;

  public static final int homeAsUpIndicator = 2130969203;

  public static final int homeLayout = 2130969204;

  public static final int horizontalOffset = 2130969205;

  public static final int horizontalOffsetWithText = 2130969206;

  public static final int hoveredFocusedTranslationZ = 2130969207;

  public static final int icon = 2130969208;

  public static final int iconEndPadding = 2130969209;

  public static final int iconGravity = 2130969210;

  public static final int iconPadding = 2130969211;

  public static final int iconSize = 2130969212;

  public static final int iconSpaceReserved = 2130969213;

  public static final int iconStartPadding = 2130969214;

  public static final int iconTint = 2130969215;

  public static final int iconTintMode = 2130969216;

  public static final int icon_height = 2130969217;

  public static final int icon_width = 2130969218;

  public static final int iconifiedByDefault = 2130969219;

  public static final int ifTagNotSet = 2130969220;

  public static final int ifTagSet = 2130969221;

  public static final int imageAspectRatio = 2130969222;

  public static final int imageAspectRatioAdjust = 2130969223;

  public static final int imageButtonStyle = 2130969224;

  public static final int imagePanX = 2130969225;

  public static final int imagePanY = 2130969226;

  public static final int imageRotate = 2130969227;

  public static final int imageZoom = 2130969228;

  public static final int image_date = 2130969229;

  public static final int image_place = 2130969230;

  public static final int implementationMode = 2130969231;

  public static final int indeterminateAnimationType = 2130969232;

  public static final int indeterminateProgressStyle = 2130969233;

  public static final int indicatorColor = 2130969234;

  public static final int indicatorDirectionCircular = 2130969235;

  public static final int indicatorDirectionLinear = 2130969236;

  public static final int indicatorInset = 2130969237;

  public static final int indicatorSize = 2130969238;

  public static final int initialActivityCount = 2130969239;

  public static final int initialExpandedChildrenCount = 2130969240;

  public static final int insetForeground = 2130969241;

  public static final int isLightTheme = 2130969242;

  public static final int isMaterial3DynamicColorApplied = 2130969243;

  public static final int isMaterial3Theme = 2130969244;

  public static final int isMaterialTheme = 2130969245;

  public static final int isPreferenceVisible = 2130969246;

  public static final int itemActiveIndicatorStyle = 2130969247;

  public static final int itemBackground = 2130969248;

  public static final int itemFillColor = 2130969249;

  public static final int itemHorizontalPadding = 2130969250;

  public static final int itemHorizontalTranslationEnabled = 2130969251;

  public static final int itemIconPadding = 2130969252;

  public static final int itemIconSize = 2130969253;

  public static final int itemIconTint = 2130969254;

  public static final int itemMaxLines = 2130969255;

  public static final int itemMinHeight = 2130969256;

  public static final int itemPadding = 2130969257;

  public static final int itemPaddingBottom = 2130969258;

  public static final int itemPaddingTop = 2130969259;

  public static final int itemRippleColor = 2130969260;

  public static final int itemShapeAppearance = 2130969261;

  public static final int itemShapeAppearanceOverlay = 2130969262;

  public static final int itemShapeFillColor = 2130969263;

  public static final int itemShapeInsetBottom = 2130969264;

  public static final int itemShapeInsetEnd = 2130969265;

  public static final int itemShapeInsetStart = 2130969266;

  public static final int itemShapeInsetTop = 2130969267;

  public static final int itemSpacing = 2130969268;

  public static final int itemStrokeColor = 2130969269;

  public static final int itemStrokeWidth = 2130969270;

  public static final int itemTextAppearance = 2130969271;

  public static final int itemTextAppearanceActive = 2130969272;

  public static final int itemTextAppearanceInactive = 2130969273;

  public static final int itemTextColor = 2130969274;

  public static final int itemVerticalPadding = 2130969275;

  public static final int justifyContent = 2130969276;

  public static final int keep_content_on_player_reset = 2130969277;

  public static final int key = 2130969278;

  public static final int keyPositionType = 2130969279;

  public static final int keyboardIcon = 2130969280;

  public static final int keylines = 2130969281;

  public static final int lStar = 2130969282;

  public static final int label = 2130969283;

  public static final int labelBehavior = 2130969284;

  public static final int labelStyle = 2130969285;

  public static final int labelVisibilityMode = 2130969286;

  public static final int lastBaselineToBottomHeight = 2130969287;

  public static final int lastItemDecorated = 2130969288;

  /**
   * Holds 2130969293 while lastItemDecorated holds 2130969288, a step of 5. Counting fields from
   * the start of the list therefore does not give this field's value.
   */
  public static final int layout = 2130969293;

  public static final int layoutDescription = 2130969294;

  public static final int layoutDuringTransition = 2130969295;

  public static final int layoutManager = 2130969296;

  public static final int layout_alignSelf = 2130969297;

  public static final int layout_anchor = 2130969298;

  public static final int layout_anchorGravity = 2130969299;

  public static final int layout_behavior = 2130969300;

  public static final int layout_collapseMode = 2130969301;

  public static final int layout_collapseParallaxMultiplier = 2130969302;

  public static final int layout_constrainedHeight = 2130969303;

  public static final int layout_constrainedWidth = 2130969304;

  public static final int layout_constraintBaseline_creator = 2130969305;

  public static final int layout_constraintBaseline_toBaselineOf = 2130969306;

  public static final int layout_constraintBaseline_toBottomOf = 2130969307;

  public static final int layout_constraintBaseline_toTopOf = 2130969308;

  public static final int layout_constraintBottom_creator = 2130969309;

  public static final int layout_constraintBottom_toBottomOf = 2130969310;

  public static final int layout_constraintBottom_toTopOf = 2130969311;

  public static final int layout_constraintCircle = 2130969312;

  public static final int layout_constraintCircleAngle = 2130969313;

  public static final int layout_constraintCircleRadius = 2130969314;

  public static final int layout_constraintDimensionRatio = 2130969315;

  public static final int layout_constraintEnd_toEndOf = 2130969316;

  public static final int layout_constraintEnd_toStartOf = 2130969317;

  public static final int layout_constraintGuide_begin = 2130969318;

  public static final int layout_constraintGuide_end = 2130969319;

  public static final int layout_constraintGuide_percent = 2130969320;

  public static final int layout_constraintHeight = 2130969321;

  public static final int layout_constraintHeight_default = 2130969322;

  public static final int layout_constraintHeight_max = 2130969323;

  public static final int layout_constraintHeight_min = 2130969324;

  public static final int layout_constraintHeight_percent = 2130969325;

  public static final int layout_constraintHorizontal_bias = 2130969326;

  public static final int layout_constraintHorizontal_chainStyle = 2130969327;

  public static final int layout_constraintHorizontal_weight = 2130969328;

  public static final int layout_constraintLeft_creator = 2130969329;

  public static final int layout_constraintLeft_toLeftOf = 2130969330;

  public static final int layout_constraintLeft_toRightOf = 2130969331;

  public static final int layout_constraintRight_creator = 2130969332;

  public static final int layout_constraintRight_toLeftOf = 2130969333;

  public static final int layout_constraintRight_toRightOf = 2130969334;

  public static final int layout_constraintStart_toEndOf = 2130969335;

  public static final int layout_constraintStart_toStartOf = 2130969336;

  public static final int layout_constraintTag = 2130969337;

  public static final int layout_constraintTop_creator = 2130969338;

  public static final int layout_constraintTop_toBottomOf = 2130969339;

  public static final int layout_constraintTop_toTopOf = 2130969340;

  public static final int layout_constraintVertical_bias = 2130969341;

  public static final int layout_constraintVertical_chainStyle = 2130969342;

  public static final int layout_constraintVertical_weight = 2130969343;

  public static final int layout_constraintWidth = 2130969344;

  public static final int layout_constraintWidth_default = 2130969345;

  public static final int layout_constraintWidth_max = 2130969346;

  public static final int layout_constraintWidth_min = 2130969347;

  public static final int layout_constraintWidth_percent = 2130969348;

  public static final int layout_dodgeInsetEdges = 2130969349;

  public static final int layout_editor_absoluteX = 2130969350;

  public static final int layout_editor_absoluteY = 2130969351;

  public static final int layout_flexBasisPercent = 2130969352;

  public static final int layout_flexGrow = 2130969353;

  public static final int layout_flexShrink = 2130969354;

  public static final int layout_goneMarginBaseline = 2130969355;

  public static final int layout_goneMarginBottom = 2130969356;

  public static final int layout_goneMarginEnd = 2130969357;

  public static final int layout_goneMarginLeft = 2130969358;

  public static final int layout_goneMarginRight = 2130969359;

  public static final int layout_goneMarginStart = 2130969360;

  public static final int layout_goneMarginTop = 2130969361;

  public static final int layout_insetEdge = 2130969362;

  public static final int layout_keyline = 2130969363;

  public static final int layout_marginBaseline = 2130969364;

  public static final int layout_maxHeight = 2130969365;

  public static final int layout_maxWidth = 2130969366;

  public static final int layout_minHeight = 2130969367;

  public static final int layout_minWidth = 2130969368;

  public static final int layout_optimizationLevel = 2130969369;

  public static final int layout_order = 2130969370;

  public static final int layout_scrollEffect = 2130969371;

  public static final int layout_scrollFlags = 2130969372;

  public static final int layout_scrollInterpolator = 2130969373;

  public static final int layout_wrapBefore = 2130969374;

  public static final int layout_wrapBehaviorInParent = 2130969375;

  public static final int liftOnScroll = 2130969376;

  public static final int liftOnScrollTargetViewId = 2130969377;

  public static final int limitBoundsTo = 2130969378;

  public static final int lineHeight = 2130969379;

  public static final int lineSpacing = 2130969380;

  public static final int linearProgressIndicatorStyle = 2130969381;

  public static final int listChoiceBackgroundIndicator = 2130969382;

  public static final int listChoiceIndicatorMultipleAnimated = 2130969383;

  public static final int listChoiceIndicatorSingleAnimated = 2130969384;

  public static final int listDividerAlertDialog = 2130969385;

  public static final int listItemLayout = 2130969386;

  public static final int listLayout = 2130969387;

  public static final int listMenuViewStyle = 2130969388;

  public static final int listPopupWindowStyle = 2130969389;

  public static final int listPreferredItemHeight = 2130969390;

  public static final int listPreferredItemHeightLarge = 2130969391;

  public static final int listPreferredItemHeightSmall = 2130969392;

  public static final int listPreferredItemPaddingEnd = 2130969393;

  public static final int listPreferredItemPaddingLeft = 2130969394;

  public static final int listPreferredItemPaddingRight = 2130969395;

  public static final int listPreferredItemPaddingStart = 2130969396;

  /**
   * Holds 2130969398, a step of 2 from listPreferredItemPaddingStart at 2130969396.
   */
  public static final int logo = 2130969398;

  public static final int logoAdjustViewBounds = 2130969399;

  public static final int logoDescription = 2130969400;

  public static final int logoScaleType = 2130969401;

  public static final int lottieAnimationViewStyle = 2130969402;

  public static final int lottie_autoPlay = 2130969403;

  public static final int lottie_cacheComposition = 2130969404;

  public static final int lottie_clipToCompositionBounds = 2130969405;

  public static final int lottie_colorFilter = 2130969406;

  public static final int lottie_enableMergePathsForKitKatAndAbove = 2130969407;

  public static final int lottie_fallbackRes = 2130969408;

  public static final int lottie_fileName = 2130969409;

  public static final int lottie_ignoreDisabledSystemAnimations = 2130969410;

  public static final int lottie_imageAssetsFolder = 2130969411;

  public static final int lottie_loop = 2130969412;

  public static final int lottie_progress = 2130969413;

  public static final int lottie_rawRes = 2130969414;

  public static final int lottie_renderMode = 2130969415;

  public static final int lottie_repeatCount = 2130969416;

  public static final int lottie_repeatMode = 2130969417;

  public static final int lottie_speed = 2130969418;

  public static final int lottie_url = 2130969419;

  /**
   * Holds 2130969422, three above the field declared just before it (2130969419).
   */
  public static final int marginHorizontal = 2130969422;

  public static final int marginLeftSystemWindowInsets = 2130969423;

  public static final int marginRightSystemWindowInsets = 2130969424;

  public static final int marginTopSystemWindowInsets = 2130969425;

  /**
   * Holds 2130969433 while marginTopSystemWindowInsets holds 2130969425, a step of 8. Any
   * value-to-index table must leave room for the unused integers between them.
   */
  public static final int materialAlertDialogBodyTextStyle = 2130969433;

  public static final int materialAlertDialogButtonSpacerVisibility = 2130969434;

  public static final int materialAlertDialogTheme = 2130969435;

  public static final int materialAlertDialogTitleIconStyle = 2130969436;

  public static final int materialAlertDialogTitlePanelStyle = 2130969437;

  public static final int materialAlertDialogTitleTextStyle = 2130969438;

  public static final int materialButtonOutlinedStyle = 2130969439;

  public static final int materialButtonStyle = 2130969440;

  public static final int materialButtonToggleGroupStyle = 2130969441;

  public static final int materialCalendarDay = 2130969442;

  public static final int materialCalendarDayOfWeekLabel = 2130969443;

  public static final int materialCalendarFullscreenTheme = 2130969444;

  public static final int materialCalendarHeaderCancelButton = 2130969445;

  public static final int materialCalendarHeaderConfirmButton = 2130969446;

  public static final int materialCalendarHeaderDivider = 2130969447;

  public static final int materialCalendarHeaderLayout = 2130969448;

  public static final int materialCalendarHeaderSelection = 2130969449;

  public static final int materialCalendarHeaderTitle = 2130969450;

  public static final int materialCalendarHeaderToggleButton = 2130969451;

  public static final int materialCalendarMonth = 2130969452;

  public static final int materialCalendarMonthNavigationButton = 2130969453;

  public static final int materialCalendarStyle = 2130969454;

  public static final int materialCalendarTheme = 2130969455;

  public static final int materialCalendarYearNavigationButton = 2130969456;

  public static final int materialCardViewElevatedStyle = 2130969457;

  public static final int materialCardViewFilledStyle = 2130969458;

  public static final int materialCardViewOutlinedStyle = 2130969459;

  public static final int materialCardViewStyle = 2130969460;

  public static final int materialCircleRadius = 2130969461;

  public static final int materialClockStyle = 2130969462;

  public static final int materialDisplayDividerStyle = 2130969463;

  public static final int materialDividerHeavyStyle = 2130969464;

  public static final int materialDividerStyle = 2130969465;

  public static final int materialIconButtonFilledStyle = 2130969466;

  public static final int materialIconButtonFilledTonalStyle = 2130969467;

  public static final int materialIconButtonOutlinedStyle = 2130969468;

  public static final int materialIconButtonStyle = 2130969469;

  public static final int materialSwitchStyle = 2130969470;

  public static final int materialThemeOverlay = 2130969471;

  public static final int materialTimePickerStyle = 2130969472;

  public static final int materialTimePickerTheme = 2130969473;

  public static final int materialTimePickerTitleStyle = 2130969474;

  public static final int max = 2130969475;

  public static final int maxAcceleration = 2130969476;

  public static final int maxActionInlineWidth = 2130969477;

  public static final int maxButtonHeight = 2130969478;

  public static final int maxCharacterCount = 2130969479;

  public static final int maxHeight = 2130969480;

  public static final int maxImageSize = 2130969481;

  public static final int maxLine = 2130969482;

  public static final int maxLines = 2130969483;

  public static final int maxVelocity = 2130969484;

  public static final int maxWidth = 2130969485;

  public static final int measureWithLargestChild = 2130969486;

  public static final int menu = 2130969487;

  public static final int menuAlignmentMode = 2130969488;

  public static final int menuGravity = 2130969489;

  public static final int methodName = 2130969490;

  public static final int min = 2130969491;

  public static final int minHeight = 2130969492;

  public static final int minHideDelay = 2130969493;

  public static final int minSeparation = 2130969494;

  public static final int minTouchTargetSize = 2130969495;

  public static final int minWidth = 2130969496;

  public static final int mock_diagonalsColor = 2130969497;

  public static final int mock_label = 2130969498;

  public static final int mock_labelBackgroundColor = 2130969499;

  public static final int mock_labelColor = 2130969500;

  public static final int mock_showDiagonals = 2130969501;

  public static final int mock_showLabel = 2130969502;

  public static final int mode = 2130969503;

  public static final int motionDebug = 2130969504;

  public static final int motionDurationExtraLong1 = 2130969505;

  public static final int motionDurationExtraLong2 = 2130969506;

  public static final int motionDurationExtraLong3 = 2130969507;

  public static final int motionDurationExtraLong4 = 2130969508;

  public static final int motionDurationLong1 = 2130969509;

  public static final int motionDurationLong2 = 2130969510;

  public static final int motionDurationLong3 = 2130969511;

  public static final int motionDurationLong4 = 2130969512;

  public static final int motionDurationMedium1 = 2130969513;

  public static final int motionDurationMedium2 = 2130969514;

  public static final int motionDurationMedium3 = 2130969515;

  public static final int motionDurationMedium4 = 2130969516;

  public static final int motionDurationShort1 = 2130969517;

  public static final int motionDurationShort2 = 2130969518;

  public static final int motionDurationShort3 = 2130969519;

  public static final int motionDurationShort4 = 2130969520;

  public static final int motionEasingAccelerated = 2130969521;

  public static final int motionEasingDecelerated = 2130969522;

  public static final int motionEasingEmphasized = 2130969523;

  public static final int motionEasingEmphasizedAccelerateInterpolator = 2130969524;

  public static final int motionEasingEmphasizedDecelerateInterpolator = 2130969525;

  public static final int motionEasingEmphasizedInterpolator = 2130969526;

  public static final int motionEasingLinear = 2130969527;

  public static final int motionEasingLinearInterpolator = 2130969528;

  public static final int motionEasingStandard = 2130969529;

  public static final int motionEasingStandardAccelerateInterpolator = 2130969530;

  public static final int motionEasingStandardDecelerateInterpolator = 2130969531;

  public static final int motionEasingStandardInterpolator = 2130969532;

  public static final int motionEffect_alpha = 2130969533;

  public static final int motionEffect_end = 2130969534;

  public static final int motionEffect_move = 2130969535;

  public static final int motionEffect_start = 2130969536;

  public static final int motionEffect_strict = 2130969537;

  public static final int motionEffect_translationX = 2130969538;

  public static final int motionEffect_translationY = 2130969539;

  public static final int motionEffect_viewTransition = 2130969540;

  public static final int motionInterpolator = 2130969541;

  public static final int motionPath = 2130969542;

  public static final int motionPathRotate = 2130969543;

  public static final int motionProgress = 2130969544;

  public static final int motionStagger = 2130969545;

  public static final int motionTarget = 2130969546;

  public static final int motion_postLayoutCollision = 2130969547;

  public static final int motion_triggerOnCollision = 2130969548;

  public static final int movable = 2130969549;

  public static final int moveWhenScrollAtTop = 2130969550;

  public static final int multiChoiceItemLayout = 2130969551;

  public static final int navigationContentDescription = 2130969552;

  public static final int navigationIcon = 2130969553;

  public static final int navigationIconTint = 2130969554;

  public static final int navigationMode = 2130969555;

  public static final int navigationRailStyle = 2130969556;

  public static final int navigationViewStyle = 2130969557;

  public static final int negativeButtonText = 2130969558;

  public static final int nestedScrollFlags = 2130969559;

  public static final int nestedScrollViewStyle = 2130969560;

  public static final int nestedScrollable = 2130969561;

  public static final int new_visibility = 2130969562;

  public static final int noninteractive = 2130969563;

  public static final int num_stars = 2130969564;

  public static final int number = 2130969565;

  public static final int numericModifiers = 2130969566;

  public static final int onCross = 2130969567;

  public static final int onHide = 2130969568;

  public static final int onNegativeCross = 2130969569;

  public static final int onPositiveCross = 2130969570;

  public static final int onShow = 2130969571;

  public static final int onStateTransition = 2130969572;

  public static final int onTouchUp = 2130969573;

  public static final int order = 2130969574;

  public static final int orderingFromXml = 2130969575;

  public static final int overlapAnchor = 2130969576;

  public static final int overlay = 2130969577;

  public static final int paddingBottomNoButtons = 2130969578;

  public static final int paddingBottomSystemWindowInsets = 2130969579;

  public static final int paddingEnd = 2130969580;

  public static final int paddingLeftSystemWindowInsets = 2130969581;

  public static final int paddingRightSystemWindowInsets = 2130969582;

  public static final int paddingStart = 2130969583;

  public static final int paddingTopNoTitle = 2130969584;

  public static final int paddingTopSystemWindowInsets = 2130969585;

  public static final int panelBackground = 2130969586;

  public static final int panelMenuListTheme = 2130969587;

  public static final int panelMenuListWidth = 2130969588;

  public static final int passwordToggleContentDescription = 2130969589;

  public static final int passwordToggleDrawable = 2130969590;

  public static final int passwordToggleEnabled = 2130969591;

  public static final int passwordToggleTint = 2130969592;

  public static final int passwordToggleTintMode = 2130969593;

  public static final int pathMotionArc = 2130969594;

  public static final int path_percent = 2130969595;

  public static final int percentHeight = 2130969596;

  public static final int percentWidth = 2130969597;

  public static final int percentX = 2130969598;

  public static final int percentY = 2130969599;

  public static final int perpendicularPath_percent = 2130969600;

  public static final int persistent = 2130969601;

  public static final int pivotAnchor = 2130969602;

  /**
   * Holds 2130969604, a step of 2 from pivotAnchor at 2130969602.
   */
  public static final int placeholderText = 2130969604;

  public static final int placeholderTextAppearance = 2130969605;

  public static final int placeholderTextColor = 2130969606;

  public static final int placeholder_emptyVisibility = 2130969607;

  public static final int played_ad_marker_color = 2130969608;

  public static final int played_color = 2130969609;

  public static final int player_layout_id = 2130969610;

  public static final int polarRelativeTo = 2130969611;

  public static final int popupMenuBackground = 2130969612;

  public static final int popupMenuStyle = 2130969613;

  public static final int popupTheme = 2130969614;

  public static final int popupWindowStyle = 2130969615;

  public static final int positiveButtonText = 2130969616;

  public static final int preferenceCategoryStyle = 2130969617;

  public static final int preferenceCategoryTitleTextAppearance = 2130969618;

  public static final int preferenceCategoryTitleTextColor = 2130969619;

  public static final int preferenceFragmentCompatStyle = 2130969620;

  public static final int preferenceFragmentListStyle = 2130969621;

  public static final int preferenceFragmentStyle = 2130969622;

  public static final int preferenceInformationStyle = 2130969623;

  public static final int preferenceScreenStyle = 2130969624;

  public static final int preferenceStyle = 2130969625;

  public static final int preferenceTheme = 2130969626;

  public static final int prefixText = 2130969627;

  public static final int prefixTextAppearance = 2130969628;

  public static final int prefixTextColor = 2130969629;

  public static final int preserveIconSpacing = 2130969630;

  public static final int pressedTranslationZ = 2130969631;

  public static final int preview = 2130969632;

  public static final int priceCurrencyTextAppearance = 2130969633;

  public static final int priceDecimalTextAppearance = 2130969634;

  public static final int priceMeasureTextAppearance = 2130969635;

  public static final int priceTextAppearance = 2130969636;

  /**
   * Holds 2130969638, a step of 2 from priceTextAppearance at 2130969636.
   */
  public static final int primarySegmentColor = 2130969638;

  public static final int progress = 2130969639;

  public static final int progressBarPadding = 2130969640;

  public static final int progressBarStyle = 2130969641;

  public static final int progressBarThickness = 2130969642;

  public static final int progressbarColor = 2130969643;

  public static final int quantizeMotionInterpolator = 2130969644;

  public static final int quantizeMotionPhase = 2130969645;

  public static final int quantizeMotionSteps = 2130969646;

  public static final int queryBackground = 2130969647;

  public static final int queryHint = 2130969648;

  public static final int queryPatterns = 2130969649;

  public static final int radioButtonStyle = 2130969650;

  public static final int rangeFillColor = 2130969651;

  public static final int rating = 2130969652;

  public static final int ratingBarStyle = 2130969653;

  public static final int ratingBarStyleIndicator = 2130969654;

  public static final int ratingBarStyleSmall = 2130969655;

  public static final int reactiveGuide_animateChange = 2130969656;

  public static final int reactiveGuide_applyToAllConstraintSets = 2130969657;

  public static final int reactiveGuide_applyToConstraintSet = 2130969658;

  public static final int reactiveGuide_valueId = 2130969659;

  public static final int recyclerViewStyle = 2130969660;

  public static final int region_heightLessThan = 2130969661;

  public static final int region_heightMoreThan = 2130969662;

  public static final int region_widthLessThan = 2130969663;

  public static final int region_widthMoreThan = 2130969664;

  public static final int removeEmbeddedFabElevation = 2130969665;

  public static final int renderDebug = 2130969666;

  public static final int repeat_toggle_modes = 2130969667;

  public static final int resize_mode = 2130969668;

  public static final int reverseLayout = 2130969669;

  public static final int rippleColor = 2130969670;

  public static final int rotationCenterId = 2130969671;

  public static final int rouletteAnimDuration = 2130969672;

  public static final int rouletteFullSpinCount = 2130969673;

  public static final int rouletteTextColor = 2130969674;

  public static final int rouletteTextFont = 2130969675;

  public static final int rouletteTextSize = 2130969676;

  public static final int round = 2130969677;

  public static final int roundPercent = 2130969678;

  public static final int saturation = 2130969679;

  public static final int sberPayButtonText = 2130969680;

  public static final int sberPayButtonType = 2130969681;

  public static final int scaleFromTextSize = 2130969682;

  public static final int scaleType = 2130969683;

  public static final int scopeUris = 2130969684;

  public static final int scrimAnimationDuration = 2130969685;

  public static final int scrimBackground = 2130969686;

  public static final int scrimVisibleHeightTrigger = 2130969687;

  public static final int scrollable = 2130969688;

  public static final int scrollingPagerIndicatorStyle = 2130969689;

  public static final int scrubber_color = 2130969690;

  public static final int scrubber_disabled_size = 2130969691;

  public static final int scrubber_dragged_size = 2130969692;

  public static final int scrubber_drawable = 2130969693;

  public static final int scrubber_enabled_size = 2130969694;

  public static final int searchHintIcon = 2130969695;

  public static final int searchIcon = 2130969696;

  public static final int searchViewStyle = 2130969697;

  public static final int secondMode = 2130969698;

  /**
   * Holds 2130969701, a step of 3 from secondMode at 2130969698. Uppercase M (77) sorts before
   * lowercase a (97), so secondMode comes first.
   */
  public static final int secondarySegmentColor = 2130969701;

  public static final int seekBarIncrement = 2130969702;

  public static final int seekBarPreferenceStyle = 2130969703;

  public static final int seekBarStyle = 2130969704;

  public static final int segmentDotsSize = 2130969705;

  public static final int segmentDotsVisibility = 2130969706;

  public static final int selectable = 2130969707;

  public static final int selectableItemBackground = 2130969708;

  public static final int selectableItemBackgroundBorderless = 2130969709;

  public static final int selectedFillColor = 2130969710;

  public static final int selectedStrokeColor = 2130969711;

  public static final int selectedText = 2130969712;

  public static final int selectedTextColor = 2130969713;

  public static final int selected_color = 2130969714;

  public static final int selectionRequired = 2130969715;

  public static final int selectorSize = 2130969716;

  public static final int setsTag = 2130969717;

  public static final int shapeAppearance = 2130969718;

  public static final int shapeAppearanceCornerExtraLarge = 2130969719;

  public static final int shapeAppearanceCornerExtraSmall = 2130969720;

  public static final int shapeAppearanceCornerLarge = 2130969721;

  public static final int shapeAppearanceCornerMedium = 2130969722;

  public static final int shapeAppearanceCornerSmall = 2130969723;

  public static final int shapeAppearanceLargeComponent = 2130969724;

  public static final int shapeAppearanceMediumComponent = 2130969725;

  public static final int shapeAppearanceOverlay = 2130969726;

  public static final int shapeAppearanceSmallComponent = 2130969727;

  public static final int shapeCornerFamily = 2130969728;

  public static final int shimmer_auto_start = 2130969729;

  public static final int shimmer_base_alpha = 2130969730;

  public static final int shimmer_base_color = 2130969731;

  public static final int shimmer_clip_to_children = 2130969732;

  public static final int shimmer_colored = 2130969733;

  public static final int shimmer_direction = 2130969734;

  public static final int shimmer_dropoff = 2130969735;

  public static final int shimmer_duration = 2130969736;

  public static final int shimmer_fixed_height = 2130969737;

  public static final int shimmer_fixed_width = 2130969738;

  public static final int shimmer_height_ratio = 2130969739;

  public static final int shimmer_highlight_alpha = 2130969740;

  public static final int shimmer_highlight_color = 2130969741;

  public static final int shimmer_intensity = 2130969742;

  public static final int shimmer_repeat_count = 2130969743;

  public static final int shimmer_repeat_delay = 2130969744;

  public static final int shimmer_repeat_mode = 2130969745;

  public static final int shimmer_shape = 2130969746;

  public static final int shimmer_tilt = 2130969747;

  public static final int shimmer_width_ratio = 2130969748;

  public static final int shortcutMatchRequired = 2130969749;

  public static final int shouldDisableView = 2130969750;

  public static final int showAnimationBehavior = 2130969751;

  public static final int showAsAction = 2130969752;

  public static final int showDelay = 2130969753;

  public static final int showDivider = 2130969754;

  public static final int showDividerHorizontal = 2130969755;

  public static final int showDividerVertical = 2130969756;

  public static final int showDividers = 2130969757;

  public static final int showMeasure = 2130969758;

  public static final int showMotionSpec = 2130969759;

  public static final int showPaths = 2130969760;

  public static final int showSeekBarValue = 2130969761;

  public static final int showText = 2130969762;

  public static final int showTitle = 2130969763;

  public static final int show_buffering = 2130969764;

  public static final int show_fastforward_button = 2130969765;

  public static final int show_next_button = 2130969766;

  public static final int show_previous_button = 2130969767;

  public static final int show_rewind_button = 2130969768;

  public static final int show_shuffle_button = 2130969769;

  public static final int show_subtitle_button = 2130969770;

  public static final int show_timeout = 2130969771;

  public static final int show_vr_button = 2130969772;

  public static final int shrinkMotionSpec = 2130969773;

  public static final int shutter_background_color = 2130969774;

  public static final int simpleItemLayout = 2130969775;

  public static final int simpleItemSelectedColor = 2130969776;

  public static final int simpleItemSelectedRippleColor = 2130969777;

  public static final int simpleItems = 2130969778;

  public static final int singleChoiceItemLayout = 2130969779;

  public static final int singleLine = 2130969780;

  public static final int singleLineTitle = 2130969781;

  public static final int singleSelection = 2130969782;

  public static final int sizePercent = 2130969783;

  public static final int sliderStyle = 2130969784;

  public static final int snackbarButtonStyle = 2130969785;

  public static final int snackbarStyle = 2130969786;

  public static final int snackbarTextViewStyle = 2130969787;

  public static final int spanCount = 2130969788;

  public static final int spi_dotColor = 2130969789;

  public static final int spi_dotMinimumSize = 2130969790;

  public static final int spi_dotSelectedColor = 2130969791;

  public static final int spi_dotSelectedSize = 2130969792;

  public static final int spi_dotSize = 2130969793;

  public static final int spi_dotSpacing = 2130969794;

  public static final int spi_firstDotDrawable = 2130969795;

  public static final int spi_lastDotDrawable = 2130969796;

  public static final int spi_looped = 2130969797;

  public static final int spi_orientation = 2130969798;

  public static final int spi_visibleDotCount = 2130969799;

  public static final int spi_visibleDotThreshold = 2130969800;

  public static final int spinBars = 2130969801;

  public static final int spinnerDropDownItemStyle = 2130969802;

  public static final int spinnerStyle = 2130969803;

  /**
   * Holds 2130969808 while spinnerStyle holds 2130969803, a step of 5.
   */
  public static final int splitTrack = 2130969808;

  public static final int springBoundary = 2130969809;

  public static final int springDamping = 2130969810;

  public static final int springMass = 2130969811;

  public static final int springStiffness = 2130969812;

  public static final int springStopThreshold = 2130969813;

  public static final int srcCompat = 2130969814;

  public static final int stackFromEnd = 2130969815;

  public static final int staggered = 2130969816;

  public static final int star_height = 2130969817;

  public static final int star_padding = 2130969818;

  public static final int star_width = 2130969819;

  public static final int startIconCheckable = 2130969820;

  public static final int startIconContentDescription = 2130969821;

  public static final int startIconDrawable = 2130969822;

  public static final int startIconTint = 2130969823;

  public static final int startIconTintMode = 2130969824;

  public static final int state_above_anchor = 2130969825;

  public static final int state_collapsed = 2130969826;

  public static final int state_collapsible = 2130969827;

  public static final int state_dragged = 2130969828;

  public static final int state_error = 2130969829;

  public static final int state_indeterminate = 2130969830;

  public static final int state_liftable = 2130969831;

  public static final int state_lifted = 2130969832;

  public static final int state_with_icon = 2130969833;

  public static final int statusBarBackground = 2130969834;

  public static final int statusBarForeground = 2130969835;

  public static final int statusBarScrim = 2130969836;

  public static final int step_size = 2130969837;

  public static final int storyFrameActionButtonStyle = 2130969838;

  public static final int storyFrameFailSubtitleStyle = 2130969839;

  public static final int storyFrameFailTitleStyle = 2130969840;

  public static final int storyFrameSubtitleStyle = 2130969841;

  public static final int storyFrameTextStyle = 2130969842;

  public static final int storyFrameTitleStyle = 2130969843;

  public static final int strokeColor = 2130969844;

  public static final int strokeWidth = 2130969845;

  public static final int subMenuArrow = 2130969846;

  public static final int subheaderColor = 2130969847;

  public static final int subheaderInsetEnd = 2130969848;

  public static final int subheaderInsetStart = 2130969849;

  public static final int subheaderTextAppearance = 2130969850;

  public static final int submitBackground = 2130969851;

  public static final int subtitle = 2130969852;

  public static final int subtitleCentered = 2130969853;

  public static final int subtitleTextAppearance = 2130969854;

  public static final int subtitleTextColor = 2130969855;

  public static final int subtitleTextStyle = 2130969856;

  public static final int suffixText = 2130969857;

  public static final int suffixTextAppearance = 2130969858;

  public static final int suffixTextColor = 2130969859;

  public static final int suggestionRowLayout = 2130969860;

  public static final int summary = 2130969861;

  public static final int summaryOff = 2130969862;

  public static final int summaryOn = 2130969863;

  public static final int surface_type = 2130969864;

  public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 2130969865;

  public static final int switchMinWidth = 2130969866;

  public static final int switchPadding = 2130969867;

  public static final int switchPreferenceCompatStyle = 2130969868;

  public static final int switchPreferenceStyle = 2130969869;

  public static final int switchStyle = 2130969870;

  public static final int switchTextAppearance = 2130969871;

  public static final int switchTextOff = 2130969872;

  public static final int switchTextOn = 2130969873;

  public static final int tabBackground = 2130969874;

  public static final int tabContentStart = 2130969875;

  public static final int tabGravity = 2130969876;

  public static final int tabIconTint = 2130969877;

  public static final int tabIconTintMode = 2130969878;

  public static final int tabIndicator = 2130969879;

  public static final int tabIndicatorAnimationDuration = 2130969880;

  public static final int tabIndicatorAnimationMode = 2130969881;

  public static final int tabIndicatorColor = 2130969882;

  public static final int tabIndicatorFullWidth = 2130969883;

  public static final int tabIndicatorGravity = 2130969884;

  public static final int tabIndicatorHeight = 2130969885;

  public static final int tabInlineLabel = 2130969886;

  public static final int tabMaxWidth = 2130969887;

  public static final int tabMinWidth = 2130969888;

  public static final int tabMode = 2130969889;

  public static final int tabPadding = 2130969890;

  public static final int tabPaddingBottom = 2130969891;

  public static final int tabPaddingEnd = 2130969892;

  public static final int tabPaddingStart = 2130969893;

  public static final int tabPaddingTop = 2130969894;

  public static final int tabRippleColor = 2130969895;

  public static final int tabSecondaryStyle = 2130969896;

  public static final int tabSelectedTextColor = 2130969897;

  public static final int tabStyle = 2130969898;

  public static final int tabTextAppearance = 2130969899;

  public static final int tabTextColor = 2130969900;

  public static final int tabUnboundedRipple = 2130969901;

  public static final int targetId = 2130969902;

  public static final int telltales_tailColor = 2130969903;

  public static final int telltales_tailScale = 2130969904;

  public static final int telltales_velocityMode = 2130969905;

  public static final int textAllCaps = 2130969906;

  public static final int textAppearanceBody1 = 2130969907;

  public static final int textAppearanceBody2 = 2130969908;

  public static final int textAppearanceBodyLarge = 2130969909;

  public static final int textAppearanceBodyMedium = 2130969910;

  public static final int textAppearanceBodySmall = 2130969911;

  public static final int textAppearanceButton = 2130969912;

  public static final int textAppearanceCaption = 2130969913;

  public static final int textAppearanceDisplayLarge = 2130969914;

  public static final int textAppearanceDisplayMedium = 2130969915;

  public static final int textAppearanceDisplaySmall = 2130969916;

  public static final int textAppearanceHeadline1 = 2130969917;

  public static final int textAppearanceHeadline2 = 2130969918;

  public static final int textAppearanceHeadline3 = 2130969919;

  public static final int textAppearanceHeadline4 = 2130969920;

  public static final int textAppearanceHeadline5 = 2130969921;

  public static final int textAppearanceHeadline6 = 2130969922;

  public static final int textAppearanceHeadlineLarge = 2130969923;

  public static final int textAppearanceHeadlineMedium = 2130969924;

  public static final int textAppearanceHeadlineSmall = 2130969925;

  public static final int textAppearanceLabelLarge = 2130969926;

  public static final int textAppearanceLabelMedium = 2130969927;

  public static final int textAppearanceLabelSmall = 2130969928;

  public static final int textAppearanceLargePopupMenu = 2130969929;

  public static final int textAppearanceLineHeightEnabled = 2130969930;

  public static final int textAppearanceListItem = 2130969931;

  public static final int textAppearanceListItemSecondary = 2130969932;

  public static final int textAppearanceListItemSmall = 2130969933;

  public static final int textAppearanceOverline = 2130969934;

  public static final int textAppearancePopupMenuHeader = 2130969935;

  public static final int textAppearanceSearchResultSubtitle = 2130969936;

  public static final int textAppearanceSearchResultTitle = 2130969937;

  public static final int textAppearanceSmallPopupMenu = 2130969938;

  public static final int textAppearanceSubtitle1 = 2130969939;

  public static final int textAppearanceSubtitle2 = 2130969940;

  public static final int textAppearanceTitleLarge = 2130969941;

  public static final int textAppearanceTitleMedium = 2130969942;

  public static final int textAppearanceTitleSmall = 2130969943;

  public static final int textBackground = 2130969944;

  public static final int textBackgroundPanX = 2130969945;

  public static final int textBackgroundPanY = 2130969946;

  public static final int textBackgroundRotate = 2130969947;

  public static final int textBackgroundZoom = 2130969948;

  public static final int textColorAlertDialogListItem = 2130969949;

  public static final int textColorSearchUrl = 2130969950;

  public static final int textEndPadding = 2130969951;

  public static final int textFillColor = 2130969952;

  public static final int textInputFilledDenseStyle = 2130969953;

  public static final int textInputFilledExposedDropdownMenuStyle = 2130969954;

  public static final int textInputFilledStyle = 2130969955;

  public static final int textInputLayoutFocusedRectEnabled = 2130969956;

  public static final int textInputOutlinedDenseStyle = 2130969957;

  public static final int textInputOutlinedExposedDropdownMenuStyle = 2130969958;

  public static final int textInputOutlinedStyle = 2130969959;

  public static final int textInputStyle = 2130969960;

  public static final int textLocale = 2130969961;

  public static final int textOutlineColor = 2130969962;

  public static final int textOutlineThickness = 2130969963;

  public static final int textPanX = 2130969964;

  public static final int textPanY = 2130969965;

  public static final int textStartPadding = 2130969966;

  public static final int text_date = 2130969967;

  public static final int text_place = 2130969968;

  public static final int textureBlurFactor = 2130969969;

  public static final int textureEffect = 2130969970;

  public static final int textureHeight = 2130969971;

  public static final int textureWidth = 2130969972;

  public static final int theme = 2130969973;

  public static final int thickness = 2130969974;

  public static final int thumbColor = 2130969975;

  public static final int thumbElevation = 2130969976;

  public static final int thumbIcon = 2130969977;

  public static final int thumbIconTint = 2130969978;

  public static final int thumbIconTintMode = 2130969979;

  public static final int thumbRadius = 2130969980;

  public static final int thumbStrokeColor = 2130969981;

  public static final int thumbStrokeWidth = 2130969982;

  public static final int thumbTextPadding = 2130969983;

  public static final int thumbTint = 2130969984;

  public static final int thumbTintMode = 2130969985;

  public static final int tickColor = 2130969986;

  public static final int tickColorActive = 2130969987;

  public static final int tickColorInactive = 2130969988;

  public static final int tickMark = 2130969989;

  public static final int tickMarkTint = 2130969990;

  public static final int tickMarkTintMode = 2130969991;

  public static final int tickVisible = 2130969992;

  public static final int ticketBackgroundColor = 2130969993;

  public static final int ticketBorderColor = 2130969994;

  public static final int ticketBorderWidth = 2130969995;

  public static final int ticketCornerRadius = 2130969996;

  public static final int ticketElevation = 2130969997;

  public static final int ticketOrientation = 2130969998;

  public static final int ticketScallopPositionPercent = 2130969999;

  public static final int ticketScallopRadius = 2130970000;

  public static final int ticketShadowColor = 2130970001;

  public static final int ticketShowBorder = 2130970002;

  public static final int time_bar_min_update_interval = 2130970003;

  public static final int tint = 2130970004;

  public static final int tintMode = 2130970005;

  public static final int title = 2130970006;

  public static final int titleCentered = 2130970007;

  public static final int titleCollapseMode = 2130970008;

  public static final int titleEnabled = 2130970009;

  public static final int titleMargin = 2130970010;

  public static final int titleMarginBottom = 2130970011;

  public static final int titleMarginEnd = 2130970012;

  public static final int titleMarginStart = 2130970013;

  public static final int titleMarginTop = 2130970014;

  public static final int titleMargins = 2130970015;

  public static final int titlePositionInterpolator = 2130970016;

  public static final int titleTextAppearance = 2130970017;

  public static final int titleTextColor = 2130970018;

  public static final int titleTextEllipsize = 2130970019;

  public static final int titleTextStyle = 2130970020;

  public static final int toggleCheckedStateOnClick = 2130970021;

  public static final int toolbarId = 2130970022;

  public static final int toolbarNavigationButtonStyle = 2130970023;

  public static final int toolbarStyle = 2130970024;

  public static final int toolbarSurfaceStyle = 2130970025;

  /**
   * Holds 2130970027, a step of 2 from toolbarSurfaceStyle at 2130970025.
   */
  public static final int tooltipForegroundColor = 2130970027;

  public static final int tooltipFrameBackground = 2130970028;

  public static final int tooltipStyle = 2130970029;

  public static final int tooltipText = 2130970030;

  public static final int topInsetScrimEnabled = 2130970031;

  public static final int topMarkerColor = 2130970032;

  public static final int topMarkerStrokeColor = 2130970033;

  public static final int touchAnchorId = 2130970034;

  public static final int touchAnchorSide = 2130970035;

  public static final int touchRegionId = 2130970036;

  public static final int touch_target_height = 2130970037;

  public static final int track = 2130970038;

  public static final int trackColor = 2130970039;

  public static final int trackColorActive = 2130970040;

  public static final int trackColorInactive = 2130970041;

  public static final int trackCornerRadius = 2130970042;

  public static final int trackDecoration = 2130970043;

  public static final int trackDecorationTint = 2130970044;

  public static final int trackDecorationTintMode = 2130970045;

  public static final int trackHeight = 2130970046;

  public static final int trackThickness = 2130970047;

  public static final int trackTint = 2130970048;

  public static final int trackTintMode = 2130970049;

  public static final int transformPivotTarget = 2130970050;

  public static final int transitionDisable = 2130970051;

  public static final int transitionEasing = 2130970052;

  public static final int transitionFlags = 2130970053;

  public static final int transitionPathRotate = 2130970054;

  public static final int transitionShapeAppearance = 2130970055;

  public static final int triggerId = 2130970056;

  public static final int triggerReceiver = 2130970057;

  public static final int triggerSlack = 2130970058;

  public static final int ttcIndex = 2130970059;

  /**
   * Holds 2130970068 while ttcIndex holds 2130970059, a step of 9, the widest in the closing part
   * of the list.
   */
  public static final int unplayed_color = 2130970068;

  public static final int unselectedFillColor = 2130970069;

  public static final int unselectedStrokeColor = 2130970070;

  public static final int unselectedText = 2130970071;

  public static final int unselectedTextColor = 2130970072;

  public static final int upDuration = 2130970073;

  public static final int updatesContinuously = 2130970074;

  public static final int useCompatPadding = 2130970075;

  public static final int useMaterialThemeColors = 2130970076;

  public static final int useSimpleSummaryProvider = 2130970077;

  /**
   * Holds 2130970079, a step of 2 from useSimpleSummaryProvider at 2130970077. Uppercase S (83)
   * sorts before the underscore (95), which places the underscored name after it.
   */
  public static final int use_artwork = 2130970079;

  public static final int use_controller = 2130970080;

  public static final int value = 2130970081;

  public static final int values = 2130970082;

  public static final int verticalOffset = 2130970083;

  public static final int verticalOffsetWithText = 2130970084;

  public static final int viewInflaterClass = 2130970085;

  public static final int viewTransitionMode = 2130970086;

  public static final int viewTransitionOnCross = 2130970087;

  public static final int viewTransitionOnNegativeCross = 2130970088;

  public static final int viewTransitionOnPositiveCross = 2130970089;

  public static final int visibilityMode = 2130970090;

  public static final int voiceIcon = 2130970091;

  public static final int vulkanPreferred = 2130970092;

  public static final int warmth = 2130970093;

  public static final int waveDecay = 2130970094;

  public static final int waveOffset = 2130970095;

  public static final int wavePeriod = 2130970096;

  public static final int wavePhase = 2130970097;

  public static final int waveShape = 2130970098;

  public static final int waveVariesBy = 2130970099;

  public static final int widgetLayout = 2130970100;

  public static final int windowActionBar = 2130970101;

  public static final int windowActionBarOverlay = 2130970102;

  public static final int windowActionModeOverlay = 2130970103;

  public static final int windowFixedHeightMajor = 2130970104;

  public static final int windowFixedHeightMinor = 2130970105;

  public static final int windowFixedWidthMajor = 2130970106;

  public static final int windowFixedWidthMinor = 2130970107;

  public static final int windowMinWidthMajor = 2130970108;

  public static final int windowMinWidthMinor = 2130970109;

  public static final int windowNoTitle = 2130970110;

  /**
   * Holds 2130970112, a step of 2 from windowNoTitle at 2130970110.
   */
  public static final int yearSelectedStyle = 2130970112;

  public static final int yearStyle = 2130970113;

  /**
   * The last value declared, 2130970114. It lies 1538 above SharedValue's 2130968576 (2130970114
   * minus 2130968576), and that span also covers the skipped integers.
   */
  public static final int yearTodayStyle = 2130970114;

  // Assigned here rather than inline, so these are not compile-time constants.
  static {
    // Runs once, when the class is initialized, after every inline constant above already holds
    // its value. None of the 21 fields assigned here can serve as a switch case label or an
    // annotation value, but the inline fields can.
    colorAdditional1 = 2130968852;
    // The assignments follow declaration order, and their values rise from 2130968852 to
    // 2130968980. Swapping two right-hand sides would still compile, but both fields would end up
    // with each other's numbers.
    colorOnPrimary = 2130968870;
    colorOnSecondary = 2130968873;
    colorOnSurface = 2130968875;
    colorPrimary = 2130968881;
    colorSecondary = 2130968891;
    colorSecondary1 = 2130968892;
    colorSecondary2 = 2130968893;
    colorSpecialSurface1 = 2130968896;
    colorSpecialSurface5 = 2130968900;
    colorSurface = 2130968902;
    colorSurface2 = 2130968904;
    // These four and the two colorTextStaticBlack lines below take the six consecutive values
    // 2130968913 to 2130968918, so they must stay paired with their declarations in that order.
    colorTextIcons1 = 2130968913;
    colorTextIcons2 = 2130968914;
    colorTextIcons3 = 2130968915;
    colorTextIcons4 = 2130968916;
    colorTextStaticBlack1 = 2130968917;
    colorTextStaticBlack2 = 2130968918;
    colorTextStaticWhite1 = 2130968921;
    // These two are the only fields in this block whose names do not begin with "color". Their
    // values, 2130968979 and 2130968980, sit between customColorValue (2130968978) and
    // customDimension (2130968981).
    customDialogPrimaryButton = 2130968979;
    customDialogSecondaryButton = 2130968980;
  }
}
