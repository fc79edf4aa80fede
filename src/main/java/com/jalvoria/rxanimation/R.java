package com.jalvoria.rxanimation;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f110024;

        private string() {
        }
    }
}
