package com.torreren.ride;

/**
 * Ids of the bindable properties. The binding classes test the literal 1 for handler, and
 * DataBinderMapperImpl maps 0 to "_all" and 1 to "handler".
 */
public class BR {
    public static final int _all = 0;

    public static final int handler = 1;
}
