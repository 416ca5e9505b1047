package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's consent information (the UMP SDK is not served here).
 * No consent form is ever loaded here, so privacy options are not required.
 */
public class ConsentInformation {

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
