package com.solbelor.sdks.custom;

public final class R {
    private R() {
    }
}
