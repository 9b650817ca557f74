/*
 * Composable lambda shared by nine screen pieces. Five untyped slots (title, onCancel, extra,
 * subject, modifier) hold the arguments, and kind decides which composable gets them and how each
 * slot is cast back. The five constructors fill the slots in different orders, so the kind passed
 * must match the constructor used. A mismatch fails with ClassCastException only when invoke runs,
 * not at construction. Two constructors fix kind at 1 and 7; the others take it from their last
 * int.
 */
package app.ui.editor;

import Gb.Function;
import Gb.Unit;

import Vb.Function0;
import Vb.Function1;
import Vb.Function2;

import app.event.SettingsEntry;

import app.config.ConfigServiceState;

import app.board.ui3.ChartComposablesKt;

import app.color.ColorPair;

import app.posts.PostComposablesKt;

import app.reminder.editor.BoardReminderEditor;

import app.source.BoardSourceScreenKt;

import app.source.state.BoardSourceUiState;

import app.sync.MainNavigationHandler;

import app.destinations.BoardSource;

import app.ui2.ActionButtons;

import com.evrivia.core.models.HourFormat;
import com.evrivia.domain.models.BoardReminder;

import config.SettingsScreens;

import app.ui.callbacks.O2_2;

import i0.Composer;

import java.util.List;
import java.util.Set;

import kotlin.reflect.KClass;

import u0.Modifier;

public final class DialogContentLambda implements Function2 {
    /**
     * Values 0 to 7 pick explicit cases; any other value draws monthHeader.
     */
    public final int kind;
    /**
     * Despite the name, this slot holds a ColorPair for kind 7, a String for the default case and
     * a q0.c_2 for kind 5.
     */
    public final Object onCancel;
    public final Object extra;
    public final Object title;
    public final Object subject;
    public final Object modifier;

    /**
     * Fixes kind 1: the ConfigServiceState goes to title, rd.d_2 to subject, the handler to
     * onCancel and the provider to extra.
     */
    public DialogContentLambda(ConfigServiceState configServiceState, rd.d_2 subject, Function1 uiEventHandler, Function0 provider, u0.o_2 modifier, int i) {
        this.kind = 1;
        this.title = configServiceState;
        this.subject = subject;
        this.onCancel = uiEventHandler;
        this.extra = provider;
        this.modifier = modifier;
    }

    /**
     * The second argument goes to onCancel, the function to extra and the third object to subject.
     */
    public DialogContentLambda(Object obj, Object obj2, Function function, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.title = obj;
        this.onCancel = obj2;
        this.extra = function;
        this.subject = obj3;
        this.modifier = obj4;
    }

    /**
     * The second argument goes to extra, and the two handlers go to onCancel and subject in that
     * order.
     */
    public DialogContentLambda(Object obj, Object obj2, Function1 uiEventHandler, Function1 uiEventHandler2, Modifier modifier2, int i, int i2) {
        this.kind = i2;
        this.title = obj;
        this.extra = obj2;
        this.onCancel = uiEventHandler;
        this.subject = uiEventHandler2;
        this.modifier = modifier2;
    }

    /**
     * The second and third objects go to extra and subject, and the handler to onCancel.
     */
    public DialogContentLambda(Object obj, Object obj2, Object obj3, Function1 uiEventHandler, Object obj4, int i, int i2) {
        this.kind = i2;
        this.title = obj;
        this.extra = obj2;
        this.subject = obj3;
        this.onCancel = uiEventHandler;
        this.modifier = obj4;
    }

    /**
     * Fixes kind 7, storing the icon in title, the colors in onCancel and the two providers in
     * extra and subject.
     */
    public DialogContentLambda(Modifier modifier2, H0.f_2 icon, ColorPair colorPair, Function0 provider, Function0 provider2, int i) {
        this.kind = 7;
        this.modifier = modifier2;
        this.title = icon;
        this.onCancel = colorPair;
        this.extra = provider;
        this.subject = provider2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These locals just copy the fields; case 7 reads the fields directly and sees the same
        // values.
        Object subject = this.subject;
        Object extra = this.extra;
        Object modifierValue = this.modifier;
        Object title = this.title;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 expects title as a String, onCancel as Function1, extra as Function0 and
                // subject as z0.o_2.
                EditorFieldsKt.unitField((String) title, (Function1) this.onCancel, (Function0) extra, (z0.o_2) subject, (Modifier) modifierValue, composer, i0.b_2.C(3073));
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = i0.b_2.C(9);
                Function0 provider = (Function0) extra;
                SettingsScreens.SettingsScreen((ConfigServiceState) title, (rd.d_2) subject, (Function1) this.onCancel, provider, (u0.o_2) modifierValue, composer2, changed);
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 2 expects a SettingsEntry in title, a KClass in extra and a
                // ConfigServiceState in subject.
                SettingsScreens.SettingsItem((SettingsEntry) title, (KClass) extra, (ConfigServiceState) subject, (Function1) this.onCancel, (Modifier) modifierValue, composer3, i0.b_2.C(1));
                return Unit.a;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // For kind 3 the modifier slot holds a second Function1, not a Modifier.
                BoardReminderEditor.EditBoardReminder((String) title, (HourFormat) extra, (BoardReminder) subject, (Function1) this.onCancel, (Function1) modifierValue, composer4, i0.b_2.C(1));
                return Unit.a;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 4 expects a List in title and a Set in extra, with both handlers in
                // onCancel and subject.
                PostComposablesKt.PostList((List) title, (Set) extra, (Function1) this.onCancel, (Function1) subject, (Modifier) modifierValue, composer5, i0.b_2.C(24577));
                return Unit.a;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 5 casts all five slots to q0.c_2, passing onCancel before extra.
                O2_2.b((q0.c_2) title, (q0.c_2) this.onCancel, (q0.c_2) extra, (q0.c_2) subject, (q0.c_2) modifierValue, composer6, i0.b_2.C(385));
                return Unit.a;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 6 expects a BoardSource in extra and a MainNavigationHandler in subject.
                BoardSourceScreenKt.BoardSourceScreen((BoardSourceUiState) title, (BoardSource) extra, (Function1) this.onCancel, (MainNavigationHandler) subject, (u0.o_2) modifierValue, composer7, i0.b_2.C(9));
                return Unit.a;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                ActionButtons.iconClickButton((Modifier) this.modifier, (H0.f_2) this.title, (ColorPair) this.onCancel, (Function0) this.extra, (Function0) this.subject, composer8, i0.b_2.C(1));
                return Unit.a;
            default:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = i0.b_2.C(24577);
                Function0 provider2 = (Function0) subject;
                Modifier modifier2 = (Modifier) modifierValue;
                // The default case expects Strings in title and onCancel and providers in extra
                // and subject.
                ChartComposablesKt.monthHeader((String) title, (String) this.onCancel, (Function0) extra, provider2, modifier2, composer9, changed2);
                return Unit.a;
        }
    }
}
