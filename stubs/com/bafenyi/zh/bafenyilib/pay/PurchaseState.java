/*
 * Stand-in for the maker's purchase service (not served by any registry), which would tell
 * whether the user bought the ad-free version. It answers not paid; only a test's own call to
 * setPaidForTest makes it paid.
 */
package com.bafenyi.zh.bafenyilib.pay;

public class PurchaseState {

    private static boolean paid;

    public static boolean isPaid() {
        return paid;
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
