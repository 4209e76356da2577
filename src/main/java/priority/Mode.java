/*
 * Five Mode instances in VALUES, with codes 0 to 4 matching their index. Only code 1 is special
 * and only TWO is disabled. Code 1 has no named constant and is reachable only as VALUES[1].
 */
package priority;

public final class Mode {
   public static final Mode NONE;
   public static final Mode TWO;
   public static final Mode THREE;
   public static final Mode FOUR;
   public static final Mode[] VALUES;
   public final boolean special;
   public final int code;
   public final boolean enabled;

   static {
      Mode none = new Mode(0, true, false);
      NONE = none;
      Mode one = new Mode(1, true, true);
      TWO = new Mode(2, false, false);
      Mode three = new Mode(3, true, false);
      THREE = three;
      Mode four = new Mode(4, true, false);
      FOUR = four;
      VALUES = new Mode[]{none, one, TWO, three, four};
   }

   public Mode(int code, boolean enabled, boolean special) {
      this.code = code;
      this.enabled = enabled;
      this.special = special;
   }
}
