/*
 * Maps attribute names to int IDs held in static fields. R$styleable builds its int arrays from
 * these fields, so the values here decide what those arrays contain. The fields are not final, so
 * they are not compile-time constants: other classes read each field when they run instead of
 * copying its value into their own code.
 */
package com.mellalia.flutter_module;

public final class R$attr {
    /**
     * The two activity fields are the members of R$styleable.ActivityFilter, in this order, and
     * their values rise from the first to the second.
     */
    public static int activityAction = 2130968615;
    public static int activityName = 2130968617;
    public static int alpha = 2130968628;
    public static int alwaysExpand = 2130968631;
    /**
     * Appears in both R$styleable.SplitPairRule and R$styleable.SplitPlaceholderRule, at index 0
     * in each.
     */
    public static int animationBackgroundColor = 2130968636;
    public static int buttonSize = 2130968739;
    public static int circleCrop = 2130968806;
    public static int clearTop = 2130968814;
    public static int colorScheme = 2130968888;
    public static int finishPrimaryWithPlaceholder = 2130969139;
    public static int finishPrimaryWithSecondary = 2130969140;
    public static int finishSecondaryWithPrimary = 2130969141;
    public static int font = 2130969180;
    /**
     * The fontProvider fields fill R$styleable.FontFamily except for its index 2, which that array
     * gives as a literal instead of a field from this class.
     */
    public static int fontProviderAuthority = 2130969182;
    public static int fontProviderCerts = 2130969183;
    public static int fontProviderFetchStrategy = 2130969185;
    public static int fontProviderFetchTimeout = 2130969186;
    public static int fontProviderPackage = 2130969187;
    public static int fontProviderQuery = 2130969188;
    public static int fontProviderSystemFontFamily = 2130969189;
    public static int fontStyle = 2130969190;
    public static int fontVariationSettings = 2130969191;
    public static int fontWeight = 2130969192;
    public static int imageAspectRatio = 2130969252;
    public static int imageAspectRatioAdjust = 2130969253;
    public static int lStar = 2130969349;
    public static int nestedScrollViewStyle = 2130969632;
    public static int placeholderActivityName = 2130969678;
    public static int primaryActivityName = 2130969705;
    public static int queryPatterns = 2130969716;
    public static int scopeUris = 2130969749;
    public static int secondaryActivityAction = 2130969760;
    public static int secondaryActivityName = 2130969761;
    public static int shortcutMatchRequired = 2130969793;
    /**
     * The split fields appear in both split rule arrays in R$styleable, but at different
     * positions, so an index valid for one array is not valid for the other.
     */
    public static int splitLayoutDirection = 2130969858;
    public static int splitMaxAspectRatioInLandscape = 2130969859;
    public static int splitMaxAspectRatioInPortrait = 2130969860;
    public static int splitMinHeightDp = 2130969861;
    public static int splitMinSmallestWidthDp = 2130969862;
    public static int splitMinWidthDp = 2130969863;
    public static int splitRatio = 2130969864;
    public static int stickyPlaceholder = 2130969896;
    /**
     * Shared by three arrays in R$styleable (ActivityRule, SplitPairRule and
     * SplitPlaceholderRule). It is the last entry of each because its value is the largest in each
     * of those arrays.
     */
    public static int tag = 2130969965;
    public static int ttcIndex = 2130970159;

    /**
     * A private constructor prevents instances; only the static fields are used.
     */
    private R$attr() {
    }
}
