package com.telderix.cobranded.exception;

import java.io.IOException;

/**
 * A request that cannot be made, e.g. because the device is offline. Thrown from inside the HTTP
 * client's interceptors, so it is an IOException and reaches the caller's error callback.
 */
public class ApiException extends IOException {

    public ApiException(String message) {
        super(message);
    }
}
