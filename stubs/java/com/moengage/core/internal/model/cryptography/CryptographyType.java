// Stand-in for the engagement SDK's (MoEngage) cipher direction, which no registry serves.
package com.moengage.core.internal.model.cryptography;

public enum CryptographyType {
    ENCRYPT, DECRYPT
}
