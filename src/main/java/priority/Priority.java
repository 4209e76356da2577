/*
 * Twelve Priority instances in VALUES, with levels 0 to 10. Level 10 appears twice, non-strict
 * then strict. From 0 to 9, odd levels are strict and even levels are not. covers compares the
 * level of one with another's.
 */
package priority;

public final class Priority {
   public static final Priority[] VALUES;
   public static final Priority ZERO = new Priority(0, false);
   public static final Priority TWO;
   public static final Priority FOUR;
   public static final Priority SIX;
   public static final Priority NINE;
   public final int level;
   public final boolean strict;

   static {
      Priority one = new Priority(1, true);
      TWO = new Priority(2, false);
      Priority three = new Priority(3, true);
      FOUR = new Priority(4, false);
      Priority five = new Priority(5, true);
      SIX = new Priority(6, false);
      Priority seven = new Priority(7, true);
      Priority eight = new Priority(8, false);
      Priority nine = new Priority(9, true);
      NINE = nine;
      Priority ten = new Priority(10, false);
      Priority tenStrict = new Priority(10, true);
      VALUES = new Priority[]{ZERO, one, TWO, three, FOUR, five, SIX, seven, eight, nine, ten, tenStrict};
   }

   public Priority(int level, boolean strict) {
      this.level = level;
      this.strict = strict;
   }

   /**
    * TWO.covers(FOUR) is true and FOUR.covers(TWO) is false. TWO.covers(TWO) is true,
    * VALUES[3].covers(VALUES[3]) is false because level 3 is strict, and NINE.covers(NINE) is
    * true. The strict flag of other is never read.
    */
   public final boolean covers(Priority other) {
      if (this.level < other.level) {
         return true;
      }

      // an equal level only counts when this one is not strict, or is NINE
      if (!this.strict || NINE == this) {
         // NINE is matched by identity, so another Priority(9, true) built with the public
         // constructor does not get the exception.
         return this.level == other.level;
      }

      // A strict Priority other than NINE never covers a level equal to or below its own.
      return false;
   }
}
