/*
 * Stand-in for the Alipay SDK's environment switch: stores the chosen environment.
 */
package com.alipay.sdk.app;

public final class EnvUtils {

    public enum EnvEnum {
        ONLINE, SANDBOX
    }

    private static volatile EnvEnum sEnv = EnvEnum.ONLINE;

    private EnvUtils() {
    }

    public static void setEnv(EnvEnum env) {
        sEnv = env;
    }

    public static EnvEnum getEnv() {
        return sEnv;
    }

    public static boolean isSandBox() {
        return sEnv == EnvEnum.SANDBOX;
    }
}
