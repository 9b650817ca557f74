/*
 * Zero-argument action whose behaviour is picked by kind: a threshold check, date range selection,
 * or handing on callbacks and board actions. The meaning and required types of first and second
 * depend on kind, and a wrong type throws ClassCastException when invoked.
 */
package app.ui2;

import board.BoardAction;
import app.calendar.DayClick;
import app.calendar2.DateSelection;
import app.ui.board2.BoardEvent;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchAction implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;

   public SwitchAction(int switchKind, Object first, Object second) {
      this.kind = switchKind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // True when the magnitude of the first value reaches half of the second; e.g. -30 against
         // 50 gives true because 30 >= 25.
         return Math.abs(((i0.e0_2) this.first).f()) >= ((i0.f0_2) this.second).f() * 0.5;
      case 1: {
         i0.U0_2 selection = (i0.a0) this.second;
         LocalDate start = ((DateSelection) selection.getValue()).startDate;
         // The callback fires only once both ends of the range are set.
         if (start != null) {
            LocalDate end = ((DateSelection) selection.getValue()).endDate;
            if (end != null) {
               ((Function2) this.first).invoke(start, end);
            }
         }

         return Unit.INSTANCE;
      }
      case 2: {
         i0.a0 selection = (i0.a0) this.second;
         DateSelection current = (DateSelection) selection.getValue();
         LocalDate date = ((DayClick) this.first).date;
         DateSelection next;
         LocalDate start = current.startDate;
         // A click closes an open range only when it falls after its start; e.g. start on the 5th
         // and a click on the 8th gives 5th to 8th, while a click on the 3rd, on the 5th again, or
         // any click after a full range starts a new single-day selection.
         if (start != null) {
            if (date.compareTo(start) >= 0 && current.endDate == null) {
               if (!date.equals(start)) {
                  next = new DateSelection(start, date);
               } else {
                  next = new DateSelection(date, null);
               }
            } else {
               next = new DateSelection(date, null);
            }
         } else {
            next = new DateSelection(date, null);
         }

         selection.setValue(next);
         return Unit.INSTANCE;
      }
      case 3: {
         ((Function0) this.first).invoke();
         // The first callback runs before the event is sent to the second.
         BoardEvent event = BoardEvent.INSTANCE;
         ((Function1) this.second).invoke(event);
         return Unit.INSTANCE;
      }
      case 4: {
         ((Function0) this.first).invoke();
         ((Function0) this.second).invoke();
         return Unit.INSTANCE;
      }
      // Any other kind passes second, as a BoardAction, to the first callback.
      default: {
         ((Function1) this.first).invoke((BoardAction) this.second);
         return Unit.INSTANCE;
      }
      }
   }
}
