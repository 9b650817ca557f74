/*
 * No-argument callback that sends one fixed event object, chosen by kind, to the handler given at
 * construction. invoke picks the singleton for kind, passes it to onEvent.invoke and returns
 * Gb.C_2.a. It keeps no other state, so one instance can be invoked any number of times and sends
 * the same event each time. Several kinds share an event: 1 and 4 send Event1, 5 and 9 send
 * Event5, 13 and 16 send Event13, 14 and 15 send Event14, 17 and 20 send Event17, and 22 and 23
 * send Event22.
 */
package app.board.actions;

import app.evmevik.Event22;
import app.evmevik.Event24;
import app.evmevik.Event25;
import app.home.model.Event0;
import app.home.model.Event1;
import app.home.model.Event2;
import app.home.model.Event3;
import app.home.model.Event5;
import app.home.model.Event6;
import app.home.model.Event7;
import app.home.model.Event8;
import app.home.model.Event10;
import app.events.Event11;
import app.events.Event12;
import app.events.Event13;
import app.events.Event14;
import app.events.Event17;
import app.events.Event18;
import app.events.Event19;
import app.events.Event21;
import app.events.Event26;
import app.events.Event27;
import app.events.Event28;
import app.events.Event29;

public final class EventDispatcher implements Vb.a_2 {
    /**
     * Values 0 to 28 select their own case, and every other value, negative or above 28, sends
     * Event29.
     */
    public final int kind;
    /**
     * Receives each event; whatever it returns is discarded by invoke.
     */
    public final Vb.k onEvent;

    /**
     * The handler comes first and the kind second, the reverse of the field order.
     */
    public EventDispatcher(Vb.k uiEventHandler, int i) {
        this.kind = i;
        this.onEvent = uiEventHandler;
    }

    @Override
    public final Object invoke() {
        // The handler is called before the return in every case, so an exception thrown by it
        // propagates out of invoke and no value is returned.
        switch (this.kind) {
            case 0:
                Event0 event0 = Event0.INSTANCE;
                // Events are the shared INSTANCE objects, so the handler receives the identical
                // object on every call for a given kind.
                this.onEvent.invoke(event0);
                return Gb.C_2.a;
            case 1:
                Event1 event1 = Event1.INSTANCE;
                this.onEvent.invoke(event1);
                return Gb.C_2.a;
            case 2:
                Event2 event2 = Event2.INSTANCE;
                this.onEvent.invoke(event2);
                return Gb.C_2.a;
            case 3:
                Event3 event3 = Event3.INSTANCE;
                this.onEvent.invoke(event3);
                return Gb.C_2.a;
            case 4:
                Event1 event12 = Event1.INSTANCE;
                this.onEvent.invoke(event12);
                return Gb.C_2.a;
            case 5:
                Event5 event5 = Event5.INSTANCE;
                this.onEvent.invoke(event5);
                return Gb.C_2.a;
            case 6:
                Event6 event6 = Event6.INSTANCE;
                this.onEvent.invoke(event6);
                return Gb.C_2.a;
            case 7:
                Event7 event7 = Event7.INSTANCE;
                this.onEvent.invoke(event7);
                return Gb.C_2.a;
            case 8:
                Event8 event8 = Event8.INSTANCE;
                this.onEvent.invoke(event8);
                return Gb.C_2.a;
            case 9:
                Event5 event52 = Event5.INSTANCE;
                this.onEvent.invoke(event52);
                return Gb.C_2.a;
            case 10:
                Event10 event10 = Event10.INSTANCE;
                this.onEvent.invoke(event10);
                return Gb.C_2.a;
            case 11:
                Event11 event11 = Event11.INSTANCE;
                this.onEvent.invoke(event11);
                return Gb.C_2.a;
            case 12:
                Event12 event122 = Event12.INSTANCE;
                this.onEvent.invoke(event122);
                return Gb.C_2.a;
            case 13:
                Event13 event13 = Event13.INSTANCE;
                this.onEvent.invoke(event13);
                return Gb.C_2.a;
            case 14:
                Event14 event14 = Event14.INSTANCE;
                this.onEvent.invoke(event14);
                return Gb.C_2.a;
            case 15:
                Event14 event142 = Event14.INSTANCE;
                this.onEvent.invoke(event142);
                return Gb.C_2.a;
            case 16:
                Event13 event132 = Event13.INSTANCE;
                this.onEvent.invoke(event132);
                return Gb.C_2.a;
            case 17:
                Event17 event17 = Event17.INSTANCE;
                this.onEvent.invoke(event17);
                return Gb.C_2.a;
            case 18:
                Event18 event18 = Event18.INSTANCE;
                this.onEvent.invoke(event18);
                return Gb.C_2.a;
            case 19:
                Event19 event19 = Event19.INSTANCE;
                this.onEvent.invoke(event19);
                return Gb.C_2.a;
            case 20:
                Event17 event172 = Event17.INSTANCE;
                this.onEvent.invoke(event172);
                return Gb.C_2.a;
            case 21:
                Event21 event21 = Event21.INSTANCE;
                this.onEvent.invoke(event21);
                return Gb.C_2.a;
            case 22:
                Event22 event22 = Event22.INSTANCE;
                this.onEvent.invoke(event22);
                return Gb.C_2.a;
            case 23:
                Event22 event222 = Event22.INSTANCE;
                this.onEvent.invoke(event222);
                return Gb.C_2.a;
            case 24:
                Event24 event24 = Event24.INSTANCE;
                this.onEvent.invoke(event24);
                return Gb.C_2.a;
            case 25:
                Event25 event25 = Event25.INSTANCE;
                this.onEvent.invoke(event25);
                return Gb.C_2.a;
            case 26:
                Event26 event26 = Event26.INSTANCE;
                this.onEvent.invoke(event26);
                return Gb.C_2.a;
            case 27:
                Event27 event27 = Event27.INSTANCE;
                this.onEvent.invoke(event27);
                return Gb.C_2.a;
            case 28:
                Event28 event28 = Event28.INSTANCE;
                this.onEvent.invoke(event28);
                return Gb.C_2.a;
            // This branch covers kind 29 and every value outside 0 to 28, so an unexpected kind
            // still sends Event29 instead of throwing.
            default:
                Event29 event29 = Event29.INSTANCE;
                this.onEvent.invoke(event29);
                return Gb.C_2.a;
        }
    }
}
