/*
 * Maps integer resource names to resource ids. Each field is the id of a number kept in the
 * resources, not that number itself, and code reads the real value with Resources.getInteger.
 */
package com.drareno.KUAIYAhider;

public final class R$integer {
   /**
    * The three alp_pkey_ defaults hold the consecutive ids 2131623936 to 2131623938, listed here
    * in reverse numeric order.
    */
   public static final int alp_pkey_display_captcha_wired_dots_default = 2131623938;
   public static final int alp_pkey_display_max_retries_default = 2131623937;
   public static final int alp_pkey_display_min_wired_dots_default = 2131623936;
   public static final int apps_customize_cling_focused_x = 2131623969;
   public static final int apps_customize_cling_focused_y = 2131623970;
   public static final int apps_customize_widget_cell_count_x = 2131623967;
   public static final int apps_customize_widget_cell_count_y = 2131623968;
   public static final int config_appsCustomizeDragSlopeThreshold = 2131623956;
   public static final int config_appsCustomizeFadeInTime = 2131623949;
   public static final int config_appsCustomizeFadeOutTime = 2131623950;
   public static final int config_appsCustomizeSpringLoadedBgAlpha = 2131623941;
   public static final int config_appsCustomizeWorkspaceAnimationStagger = 2131623952;
   public static final int config_appsCustomizeWorkspaceShrinkTime = 2131623951;
   public static final int config_appsCustomizeZoomInTime = 2131623946;
   public static final int config_appsCustomizeZoomOutTime = 2131623947;
   public static final int config_appsCustomizeZoomScaleFactor = 2131623948;
   public static final int config_cameraDistance = 2131623966;
   public static final int config_dragFadeOutAlpha = 2131623964;
   public static final int config_dragFadeOutDuration = 2131623965;
   public static final int config_dragOutlineFadeTime = 2131623958;
   public static final int config_dragOutlineMaxAlpha = 2131623959;
   public static final int config_dropAnimMaxDist = 2131623963;
   public static final int config_dropAnimMaxDuration = 2131623961;
   public static final int config_dropAnimMinDuration = 2131623960;
   public static final int config_dropTargetBgTransitionDuration = 2131623957;
   public static final int config_flingToDeleteMinVelocity = 2131623940;
   public static final int config_folderAnimDuration = 2131623962;
   public static final int config_maxNumberOfPageIndicatorsToShow = 2131623939;
   public static final int config_overviewTransitionTime = 2131623943;
   public static final int config_tabTransitionDuration = 2131623955;
   public static final int config_workspaceAppsCustomizeAnimationStagger = 2131623953;
   /**
    * For example, config_workspaceDefaultScreen is 2131623954, an id and not a screen index.
    * getResources().getInteger(R$integer.config_workspaceDefaultScreen) returns the configured
    * number, while using the field itself as an index would be far out of range for any list of
    * pages.
    */
   public static final int config_workspaceDefaultScreen = 2131623954;
   public static final int config_workspaceOverviewShrinkPercentage = 2131623945;
   public static final int config_workspaceSpringLoadShrinkPercentage = 2131623944;
   public static final int config_workspaceUnshrinkTime = 2131623942;

   /**
    * The constructor creates an empty object; the fields are static constants, so no instance is
    * needed to read them.
    */
   public R$integer() {
   }
}
