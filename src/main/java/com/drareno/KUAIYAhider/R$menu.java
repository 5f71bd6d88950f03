/*
 * Holds ids for three menu definitions, each passed to MenuInflater.inflate with the Menu to fill.
 */
package com.drareno.KUAIYAhider;

public final class R$menu {
   public static final int cab_delete_wallpapers = 2131820544;
   public static final int contacts_setting = 2131820545;
   public static final int notication_setting = 2131820546;

   public R$menu() {
   }
}
