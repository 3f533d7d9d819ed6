// Stand-in for the engagement SDK's (MoEngage) cipher choice, which no registry serves.
package com.moengage.core.internal.model.cryptography;

public enum CryptographyAlgorithm {
    AES_256_GCM
}
