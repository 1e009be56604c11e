/*
 * Final class with an empty body; it declares no constants or methods.
 */
package com.seltevex.paysbasweather;

public final class Constants {
}
