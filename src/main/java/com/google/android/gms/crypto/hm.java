/*
 * Declares one method that takes an input and an output byte array.
 */
package com.google.android.gms.crypto;

interface hm {
    void a(byte[] input, byte[] output);
}
