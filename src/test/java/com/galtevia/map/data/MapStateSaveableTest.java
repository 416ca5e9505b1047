package com.galtevia.map.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtevia.data.AppUpsellState;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class MapStateSaveableTest {
    @Test
    public void savedMapStateReadsBack() {
        LinkedHashMap<String, Object> mapping = new LinkedHashMap<>();
        mapping.put("WIND", Collections.singletonList("WINDBARBS"));
        MapStateSaveable state = new MapStateSaveable("GUSTS", "GRADIENT", mapping, "SFC", "WIND", "SATELLITE",
                new LinkedHashSet<>(Arrays.asList("PARAMETER_TYPE")), new LinkedHashSet<>(Arrays.asList("SPOTS")), AppUpsellState.PLUS);
        String json = Json.Default.encodeToString(MapStateSaveable.Companion.serializer(), state);
        assertTrue(json, json.contains("\"mapUpsellState\":\"PLUS\""));
        MapStateSaveable read = Json.Default.decodeFromString(MapStateSaveable.Companion.serializer(), json);
        assertEquals(state, read);
    }

    @Test(expected = MissingFieldException.class)
    public void stateWithAMissingFieldIsRejected() {
        Json.Default.decodeFromString(MapStateSaveable.Companion.serializer(), "{\"overlayEnabled\":true}");
    }
}
