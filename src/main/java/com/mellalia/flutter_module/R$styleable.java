/*
 * Describes attribute sets. Each int array lists attribute IDs, and each Name_attr int gives the
 * position of one attribute in the array called Name. Reading attribute k of a set means taking
 * element k of that set's array, so each index must match the array order. Arrays that use R$attr
 * fields copy their values when this class is initialized. In every array the values rise from
 * first to last, and the indices follow that order.
 */
package com.mellalia.flutter_module;

public final class R$styleable {
    /**
     * The ActivityFilter indices 0 and 1 select R$attr.activityAction and R$attr.activityName from
     * the ActivityFilter array.
     */
    public static int ActivityFilter_activityAction = 0;
    public static int ActivityFilter_activityName = 1;
    public static int ActivityRule_alwaysExpand = 0;
    public static int ActivityRule_tag = 1;
    public static int Capability_queryPatterns = 0;
    public static int Capability_shortcutMatchRequired = 1;
    /**
     * The app attributes alpha and lStar take positions 3 and 4 because their values are larger
     * than the three literal IDs at positions 0 to 2, which the android_ indices name.
     */
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    /**
     * Indices 0 to 4 point at the literal IDs in FontFamilyFont, and indices 5 to 9 point at the
     * R$attr font fields. For example, FontFamilyFont_fontWeight = 8 selects R$attr.fontWeight.
     */
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    /**
     * FontFamily has eight entries, indexed 0 to 7. Index 2, for the fallback query, selects the
     * literal 2130969184 rather than an R$attr field.
     */
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    /**
     * FragmentContainerView has only two entries, so its tag is at index 1. Fragment puts an id
     * entry at index 1 and moves its tag to index 2. Do not use one set's indices on the other
     * set's array.
     */
    public static int FragmentContainerView_android_name = 0;
    public static int FragmentContainerView_android_tag = 1;
    public static int Fragment_android_id = 1;
    public static int Fragment_android_name = 0;
    public static int Fragment_android_tag = 2;
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    /**
     * GradientColor indices follow the numeric order of the array, not the attribute meaning. For
     * example, startColor is 0, endColor is 1, type is 2, and centerColor is 7.
     */
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;
    /**
     * The LoadingImageView and SignInButton indices each run from 0 to 2 over three R$attr fields.
     */
    public static int LoadingImageView_circleCrop = 0;
    public static int LoadingImageView_imageAspectRatio = 1;
    public static int LoadingImageView_imageAspectRatioAdjust = 2;
    public static int SignInButton_buttonSize = 0;
    public static int SignInButton_colorScheme = 1;
    public static int SignInButton_scopeUris = 2;
    public static int SplitPairFilter_primaryActivityName = 0;
    public static int SplitPairFilter_secondaryActivityAction = 1;
    public static int SplitPairFilter_secondaryActivityName = 2;
    /**
     * SplitPairRule and SplitPlaceholderRule share most attribute names but use different indices.
     * For example, splitRatio is 10 in the pair rule and 9 in the placeholder rule. Only
     * animationBackgroundColor (0) and tag (11) match.
     */
    public static int SplitPairRule_animationBackgroundColor = 0;
    public static int SplitPairRule_clearTop = 1;
    public static int SplitPairRule_finishPrimaryWithSecondary = 2;
    public static int SplitPairRule_finishSecondaryWithPrimary = 3;
    public static int SplitPairRule_splitLayoutDirection = 4;
    public static int SplitPairRule_splitMaxAspectRatioInLandscape = 5;
    public static int SplitPairRule_splitMaxAspectRatioInPortrait = 6;
    public static int SplitPairRule_splitMinHeightDp = 7;
    public static int SplitPairRule_splitMinSmallestWidthDp = 8;
    public static int SplitPairRule_splitMinWidthDp = 9;
    public static int SplitPairRule_splitRatio = 10;
    public static int SplitPairRule_tag = 11;
    /**
     * The placeholder rule puts finishPrimaryWithPlaceholder and placeholderActivityName at 1 and
     * 2. This pushes each shared split attribute one place lower than its pair-rule index.
     */
    public static int SplitPlaceholderRule_animationBackgroundColor = 0;
    public static int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 1;
    public static int SplitPlaceholderRule_placeholderActivityName = 2;
    public static int SplitPlaceholderRule_splitLayoutDirection = 3;
    public static int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 4;
    public static int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 5;
    public static int SplitPlaceholderRule_splitMinHeightDp = 6;
    public static int SplitPlaceholderRule_splitMinSmallestWidthDp = 7;
    public static int SplitPlaceholderRule_splitMinWidthDp = 8;
    public static int SplitPlaceholderRule_splitRatio = 9;
    public static int SplitPlaceholderRule_stickyPlaceholder = 10;
    public static int SplitPlaceholderRule_tag = 11;
    /**
     * Each array's element order must agree with the index constants above. Inserting or
     * reordering an entry changes the positions, so every index constant for that set must change
     * as well.
     */
    public static int[] ActivityFilter = {R$attr.activityAction, R$attr.activityName};
    public static int[] ActivityRule = {R$attr.alwaysExpand, R$attr.tag};
    public static int[] Capability = {R$attr.queryPatterns, R$attr.shortcutMatchRequired};
    /**
     * The three literal IDs come before R$attr.alpha and R$attr.lStar, which matches indices 0 to
     * 2 for android_color, android_alpha and android_lStar.
     */
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, R$attr.alpha, R$attr.lStar};
    /**
     * The literal 2130969184 at index 2 lies between R$attr.fontProviderCerts (2130969183) and
     * R$attr.fontProviderFetchStrategy (2130969185), which keeps the order ascending.
     */
    public static int[] FontFamily = {R$attr.fontProviderAuthority, R$attr.fontProviderCerts, 2130969184, R$attr.fontProviderFetchStrategy, R$attr.fontProviderFetchTimeout, R$attr.fontProviderPackage, R$attr.fontProviderQuery, R$attr.fontProviderSystemFontFamily};
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R$attr.font, R$attr.fontStyle, R$attr.fontVariationSettings, R$attr.fontWeight, R$attr.ttcIndex};
    /**
     * Fragment and FragmentContainerView share the literals 16842755 and 16842961. Fragment adds
     * 16842960 between them, which is why its tag index is 2.
     */
    public static int[] Fragment = {16842755, 16842960, 16842961};
    public static int[] FragmentContainerView = {16842755, 16842961};
    /**
     * GradientColor holds twelve literal IDs, so its indices run from 0 to 11.
     */
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] GradientColorItem = {16843173, 16844052};
    public static int[] LoadingImageView = {R$attr.circleCrop, R$attr.imageAspectRatio, R$attr.imageAspectRatioAdjust};
    public static int[] SignInButton = {R$attr.buttonSize, R$attr.colorScheme, R$attr.scopeUris};
    public static int[] SplitPairFilter = {R$attr.primaryActivityName, R$attr.secondaryActivityAction, R$attr.secondaryActivityName};
    /**
     * SplitPairRule lists twelve R$attr fields, ending with R$attr.tag at index 11.
     */
    public static int[] SplitPairRule = {R$attr.animationBackgroundColor, R$attr.clearTop, R$attr.finishPrimaryWithSecondary, R$attr.finishSecondaryWithPrimary, R$attr.splitLayoutDirection, R$attr.splitMaxAspectRatioInLandscape, R$attr.splitMaxAspectRatioInPortrait, R$attr.splitMinHeightDp, R$attr.splitMinSmallestWidthDp, R$attr.splitMinWidthDp, R$attr.splitRatio, R$attr.tag};
    /**
     * SplitPlaceholderRule also has twelve entries. R$attr.stickyPlaceholder is at index 10,
     * before tag at index 11.
     */
    public static int[] SplitPlaceholderRule = {R$attr.animationBackgroundColor, R$attr.finishPrimaryWithPlaceholder, R$attr.placeholderActivityName, R$attr.splitLayoutDirection, R$attr.splitMaxAspectRatioInLandscape, R$attr.splitMaxAspectRatioInPortrait, R$attr.splitMinHeightDp, R$attr.splitMinSmallestWidthDp, R$attr.splitMinWidthDp, R$attr.splitRatio, R$attr.stickyPlaceholder, R$attr.tag};

    private R$styleable() {
    }
}
