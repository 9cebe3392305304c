// Stand-in for the HERE SDK's InstantiationErrorException (the HERE SDK is not served): thrown when an SDK object
// can't be made from its arguments; error tells why.
package com.here.sdk.core.errors;

public final class InstantiationErrorException extends Exception {
    public enum Code { TOO_FEW_ELEMENTS }

    public final Code error;

    public InstantiationErrorException(Code error) {
        super(error.name());
        this.error = error;
    }
}
