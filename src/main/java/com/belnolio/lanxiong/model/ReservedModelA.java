/*
 * Empty final class with no fields or methods; it holds no state.
 */
package com.belnolio.lanxiong.model;

public final class ReservedModelA {
}
