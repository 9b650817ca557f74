package app.config2;

import app.calendar.ReminderService;
import app.preferences.AppPreferences;
import cc.w_2;
import com.evrivia.domain.models.ConfigServiceType;
import kotlin.jvm.functions.Function0;

public final class ConfigValueSupplier implements Function0 {
    public final int kind;
    public final ReminderService service;

    public ConfigValueSupplier(ReminderService service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                w_2 property = AppPreferences.delegatedProperties[17];
                return (ConfigServiceType) ((AppPreferences) this.service).activeConfigServiceType.getValue(property);
            default:
                w_2 property2 = AppPreferences.delegatedProperties[10];
                return Integer.valueOf(((Number) ((AppPreferences) this.service).disallowNotificationPermissionCount.getValue(property2)).intValue());
        }
    }
}
