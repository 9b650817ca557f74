/*
 * Supplies one preference value on demand: kind 0 yields the active config service type and any
 * other kind yields the disallowed-notification-permission count as an Integer, both read from the
 * service cast to AppPreferences.
 */
package app.config2;

import app.calendar.ReminderService;
import app.preferences.AppPreferences;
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
                return (ConfigServiceType) ((AppPreferences) this.service).getActiveConfigServiceType();
            default:
                return Integer.valueOf(((AppPreferences) this.service).getDisallowNotificationPermissionCount());
        }
    }
}
