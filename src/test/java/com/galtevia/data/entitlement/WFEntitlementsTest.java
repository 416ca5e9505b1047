package com.galtevia.data.entitlement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtevia.data.GalteviaProduct;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class WFEntitlementsTest {
    @Test
    public void onlyActiveEntitlementsGrantTheirProduct() {
        WFEntitlements entitlements = Json.Default.decodeFromString(WFEntitlements.Companion.serializer(),
                "{\"entitlements\":[{\"\":\"plus\",\"isActive\":true},{\"\":\"adfree\",\"isActive\":false}],"
                        + "\"offersAvailable\":true,\"errors\":[]}");
        assertTrue(entitlements.hasEntitlement(GalteviaProduct.PLUS));
        assertFalse(entitlements.hasEntitlement(GalteviaProduct.ADFREE));
        assertFalse(WFEntitlements.getEmpty().hasEntitlement(GalteviaProduct.PLUS));
    }
}
