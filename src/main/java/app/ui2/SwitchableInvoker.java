/*
 * Stores the arguments of one of two composable calls, Cards.surfaceCard or
 * BoardComposablesKt.boardActions, and replays it when invoked with a composer. Each constructor
 * fixes the mode and files its arguments into the shared primary, secondary and function fields.
 * invoke must cast them back the way that constructor stored them.
 */
package app.ui2;

import board.UiBoard;
import app.ui.board2.BoardComposablesKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableInvoker implements Function2 {
   // 0 renders a surface card, 1 renders board actions
   public final int mode;
   public final Object primary;
   public final Object secondary;
   /**
    * Holds the second Function0 in mode 1 and the q0.c_2 content in mode 0.
    */
   public final Function function;
   public final u0.r_2 modifier;
   public final int flags;
   public final int defaults;

   /**
    * Board-actions form: board goes to primary, first to secondary and second to function.
    */
   public SwitchableInvoker(UiBoard board, Function0 first, Function0 second, u0.r_2 modifier, int flags, int defaults) {
      this.mode = 1;
      this.primary = board;
      this.secondary = first;
      this.function = second;
      this.modifier = modifier;
      this.flags = flags;
      this.defaults = defaults;
   }

   /**
    * Surface-card form, where the content is stored in function, not in secondary.
    */
   public SwitchableInvoker(app.ui.callbacks.T_2 spec, B0.P_2 shape, u0.r_2 modifier, q0.c_2 content, int flags, int defaults) {
      this.mode = 0;
      this.primary = spec;
      this.secondary = shape;
      this.modifier = modifier;
      this.function = content;
      this.flags = flags;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.mode) {
      case 0: {
         i0.n_2 currentComposer = (i0.n_2) composer;
         // Both branches set the low bit of the stored flags before i0.b_2.C; defaults pass
         // unchanged.
         int changedFlags = i0.b_2.C(this.flags | 1);
         q0.c_2 content = (q0.c_2) this.function;
         int defaultFlags = this.defaults;
         Cards.surfaceCard((app.ui.callbacks.T_2) this.primary, (B0.P_2) this.secondary, this.modifier, content, currentComposer, changedFlags, defaultFlags);
         return Unit.INSTANCE;
      }
      default: {
         i0.n_2 currentComposer = (i0.n_2) composer;
         int changedFlags = i0.b_2.C(this.flags | 1);
         u0.r_2 boardModifier = this.modifier;
         int defaultFlags = this.defaults;
         BoardComposablesKt.boardActions((UiBoard) this.primary, (Function0) this.secondary, (Function0) this.function, boardModifier, currentComposer, changedFlags, defaultFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
