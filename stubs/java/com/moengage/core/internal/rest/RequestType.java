// Stand-in for the engagement SDK's (MoEngage) HTTP method type, which no registry serves.
package com.moengage.core.internal.rest;

public enum RequestType {
    GET, POST, PUT, DELETE
}
