/*
 * Holds ids of eight raw resources; Resources.openRawResource opens one as an InputStream over its
 * unmodified bytes, which the caller must close.
 */
package com.drareno.KUAIYAhider;

public final class R$raw {
   public static final int final1 = 2131165184;
   public static final int final2 = 2131165185;
   public static final int final3 = 2131165186;
   public static final int final4 = 2131165187;
   public static final int final4_xiaomi = 2131165188;
   public static final int notification1 = 2131165189;
   public static final int notification2 = 2131165190;
   public static final int notification3 = 2131165191;

   public R$raw() {
   }
}
