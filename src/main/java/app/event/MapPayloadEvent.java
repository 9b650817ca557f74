/*
 * Payload built from a caller-supplied map and name, passed unchanged to PayloadBase.
 */
package app.event;

import java.util.Map;

import analytics.PayloadBase;

public final class MapPayloadEvent extends PayloadBase {
    public MapPayloadEvent(Map map, String str) {
        super(map, str);
    }
}
