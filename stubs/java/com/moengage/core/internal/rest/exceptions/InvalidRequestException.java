// Stand-in for the engagement SDK's (MoEngage) invalid-request exception, which no registry serves.
package com.moengage.core.internal.rest.exceptions;

public class InvalidRequestException extends Exception {
    public InvalidRequestException(String message) {
        super(message);
    }
}
