// Stand-in for the AdMob ad request and its builder: no ad server is here, so nothing is kept.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public void addTestDevice(String device) {
        }

        public void addKeyword(String keyword) {
        }
    }
}
