/*
 * Integer ids that name binding variables; _all is 0, the id that stands for every property at
 * once, and all named variables share 1, so only 0 and 1 occur.
 */
package com.belnolio.lanxiong;

/**
 * Variable ids of this module's bindings. Every binding and the list adapter pass the literal 1
 * (setVariable(1, ...), notifyPropertyChanged(1)), so each variable is id 1.
 */
public class BR {
    public static final int _all = 0;

    public static final int item = 1;

    public static final int state = 1;

    public static final int tabInfo = 1;

    public static final int textItem = 1;

    public static final int videoListInfo = 1;
}
