// Stand-in for the StartApp ad SDK's targeting preferences: it keeps the gender and shows no ad.
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {

    public enum Gender { MALE, FEMALE }

    private Gender gender;

    public SDKAdPreferences setGender(Gender gender) {
        this.gender = gender;
        return this;
    }
}
