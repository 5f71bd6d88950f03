/*
 * Holds ids of two plural strings, read with Resources.getQuantityString and a count that picks
 * the form.
 */
package com.drareno.KUAIYAhider;

public final class R$plurals {
   public static final int alp_pmsg_connect_x_dots = 2131689472;
   public static final int number_of_items_selected = 2131689473;

   public R$plurals() {
   }
}
