/*
 * Carries the two optional arguments FragmentHTML reads, an asset name and an external URL, as a
 * value with null-tolerant equality and hashing.
 */
package com.galtevia.display;

import unnamed.HtmlArgsReader;
import unnamed.ProtoUtil;

public final class FragmentHTMLArgs {

    public static final int $stable = 0;
    /**
     * Companion is an HtmlArgsReader instance; FragmentHTML reads its arguments through
     * HtmlArgsReader.fromBundle.
     */
    public static final HtmlArgsReader Companion = new HtmlArgsReader();
    private final String assetName;
    private final String externalURL;

    /**
     * Either field may be null. FragmentHTML prefers assetName when both are set and reports an
     * error when both are null.
     */
    public FragmentHTMLArgs(String assetName, String externalURL) {
        this.assetName = assetName;
        this.externalURL = externalURL;
    }

    public final String getAssetName() {
        return this.assetName;
    }

    public final String getExternalURL() {
        return this.externalURL;
    }

    public final String component1() {
        return this.assetName;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentHTMLArgs)) {
            return false;
        }
        FragmentHTMLArgs fragmentHtmlArgs = (FragmentHTMLArgs) other;
        // Intrinsics.areEqual treats two nulls as equal, so args with both fields null compare
        // equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.assetName, fragmentHtmlArgs.assetName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.externalURL, fragmentHtmlArgs.externalURL)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String assetName = this.assetName;
        int i = 0;
        // A null field contributes 0, so args with both fields null hash to 0 * 31 + 0 = 0.
        int hashCode = (assetName == null ? 0 : assetName.hashCode()) * 31;
        String externalURL = this.externalURL;
        if (externalURL != null) {
            i = externalURL.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return ProtoUtil.concat("FragmentHTMLArgs(assetName=", this.assetName, ", externalURL=", this.externalURL, ")");
    }
}
